/*
 * Shows a form for writing one diary entry, either blank or filled from a diary passed in the
 * navigation arguments, and saves it through RiJiViewModel. onViewMCreated sets the diary field
 * and fills the title, content and image views from it. pickImage and saveDiary then write into
 * that same object: the image path when a picture is picked, and the text, time and id when
 * saving. After insertDiary's callback runs, the fragment navigates up and posts an event.
 */
package com.dorlaria.check.ui.riji

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.android.base.glide.ImageLoader
import com.android.base.util.ToastUtils
import com.fascispider.sm.R
import com.fascispider.sm.bus.ui.base.BasePageFragment
import com.fascispider.sm.common.ext.ClickDebouncer
import com.fascispider.sm.common.ext.NavHelper
import com.fascispider.sm.databinding.AFragmentInsertRijiBinding
import com.fascispider.sm.sys.channel.postEvent
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.entity.LocalMedia
import com.dorlaria.check.room.riji.ADiaryData
import com.dorlaria.check.utils.PictureEngine

class InsertRiJiFragment :
    BasePageFragment<AFragmentInsertRijiBinding>() {

    private val navArgs: InsertRiJiFragmentArgs by navArgs()
    private val viewModel: RiJiViewModel by viewModels()

    /**
     * The entry being edited; null until onViewMCreated assigns either the passed diary or a fresh
     * ADiaryData. saveDiary dereferences it with !!, so it must be set before save is tapped.
     */
    private var diary: ADiaryData? = null

    fun getNavId(): Int = R.id.InsertRiJiFragment

    override fun getTitle() = ""

    override fun onViewMCreated(view: View, savedInstanceState: Bundle?) {
        val initialDiary = navArgs.diary
        if (initialDiary != null) {
            diary = initialDiary
            binding.etTitle.setText(initialDiary.diaryTitle)
            binding.etContent.setText(initialDiary.diaryContent)
            // An empty image string means no picture was stored, so no load is started.
            if (initialDiary.diaryImage.isNotEmpty()) {
                ImageLoader.with(hostActivity())
                    .load(Uri.parse(initialDiary.diaryImage))
                    .into(binding.ivImage)
            }
        } else {
            diary = ADiaryData()
        }
    }

    override suspend fun initMView() {
        super.initMView()
        val titleBar = binding.titleBar
        titleBar.setTitleText("日记")
        titleBar.setRightVisible(true)
        titleBar.setRightText("保存")
        titleBar.setOnBackClick { onBack() }
        // The right-hand title action acts as the save button, while back goes through onBack,
        // which also navigates up.
        titleBar.setOnRightClick { saveDiary() }
        with(ClickDebouncer) {
            binding.ivImage.singleClick {
                pickImage()
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): AFragmentInsertRijiBinding {
        return AFragmentInsertRijiBinding.inflate(inflater, container, false)
    }

    /**
     * A title or content that is blank after trimming shows a toast and returns early, so nothing
     * is written.
     */
    private fun saveDiary() {
        val title = binding.etTitle.text.toString().trim()
        val body = binding.etContent.text.toString().trim()
        if (title.isEmpty()) { ToastUtils.show("请输入标题"); return }
        if (body.isEmpty()) { ToastUtils.show("请输入内容"); return }

        diary?.apply {
            diaryTitle = title
            diaryContent = body
            diaryTime = System.currentTimeMillis()
            // An id of 0 marks a new entry, which takes the current time in milliseconds as its
            // id; an edited entry keeps its existing id.
            if (diaryId == 0L) diaryId = System.currentTimeMillis()
        }

        // The lambda given to insertDiary shows a toast, leaves the screen, and then posts the
        // AEVENT_SAVE event.
        viewModel.insertDiary(diary!!) {
            ToastUtils.show("保存成功")
            onBack()
            postEvent("AEVENT_SAVE")
        }
    }

    // Lets the user pick one image from the gallery for the diary.
    private fun pickImage() {
        val selection = PictureSelector.create(hostActivity()).openGallery(SelectMimeType.ofImage())
        selection.setImageEngine(PictureEngine.getEngine())
        selection.isDisplayCamera(false)
        selection.setMaxSelectNum(1)
        selection.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // Anything other than exactly one selected item is ignored, leaving both the shown
                // image and the stored path unchanged.
                if (result.isNullOrEmpty() || result.size != 1) return
                val path = result[0].path
                ImageLoader.with(hostActivity())
                    .load(Uri.parse(path))
                    .into(binding.ivImage)
                // Only the in-memory path changes here; the diary is not persisted until saveDiary
                // runs.
                diary?.diaryImage = path
            }
            override fun onCancel() {}
        })
    }

    override fun onBack() {
        super.onBack()
        // If resolve returns null, navigateUp is skipped and only the base class's onBack has run.
        NavHelper.resolve(
            this,
            getNavId()
        )?.navigateUp()
    }
}
