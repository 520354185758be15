/*
 * Shows one image chosen by the imgs navigation argument and lets the user save it or go back. A
 * value starting with "http" is fetched as a bitmap through ImageLoader, and the image view's
 * constraint ratio is set from that bitmap. Any other value is treated as a mipmap name and
 * resolved through ResourceHelper. Save reuses the displayed bitmap for remote images or decodes
 * the mipmap again for local ones, then hands it to ImageSaver.
 */
package com.dorlaria.check.ui.imgs

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import com.android.base.application.BaseApplication
import com.android.base.glide.ImageLoader
import com.android.base.util.ViewUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fascispider.sm.R
import com.fascispider.sm.bus.ui.base.BasePageFragment
import com.fascispider.sm.common.ext.ClickDebouncer.singleClick
import com.fascispider.sm.common.ext.NavHelper
import com.fascispider.sm.databinding.AFragmentGalleryBinding
import com.dorlaria.check.utils.ImageSaver
import com.dorlaria.check.utils.ResourceHelper

class AGalleryFragment : BasePageFragment<AFragmentGalleryBinding>() {

    /**
     * Read lazily from the arguments bundle, so the first access in onViewMCreated throws if
     * "imgs" is absent or null, as fromBundle shows.
     */
    val args: AGalleryFragmentArgs by navArgs()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedState: Bundle?
    ): AFragmentGalleryBinding {
        return AFragmentGalleryBinding.inflate(inflater, container, false)
    }

    override fun onViewMCreated(view: View, savedState: Bundle?) {
        ViewUtils.adjustView(binding.tvBack)
        val imgs = args.imgs
        // Remote images are loaded with their own aspect ratio, local ones come from resources
        if (imgs.startsWith("http"))
            ImageLoader.with(BaseApplication.getInstance())
                .asBitmap()
                .load(imgs)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val width = resource.width
                        val height = resource.height
                        val layoutParams =
                            binding.ivImage.layoutParams as ConstraintLayout.LayoutParams
                        // A 1080×720 bitmap gives "1080:720", so the view's height follows its
                        // constrained width at 3:2 and the image is not stretched.
                        layoutParams.dimensionRatio = "$width:$height"
                        binding.ivImage.layoutParams = layoutParams
                        binding.ivImage.setImageBitmap(resource)
                    }

                    // Only the base handling runs and no fallback image is set, so the view stays
                    // empty after a failed load.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                    }
                })
        else
            binding.ivImage.setImageResource(ResourceHelper.getMipmapId(imgs))

        binding.tvBack.singleClick { onBack() }
        // The "http" test repeats the one used for display, so save always takes the same branch
        // as the image that was shown.
        binding.tvSave.singleClick {
            // A remote image saves the bitmap on show; a local one decodes the mipmap named by
            // imgs. Either is null while nothing can be had, and then nothing is saved.
            (if (imgs.startsWith("http")) (binding.ivImage.drawable as? BitmapDrawable)?.bitmap
            else BitmapFactory.decodeResource(
                resources,
                ResourceHelper.getMipmapId(imgs)
            ))?.let {
                ImageSaver.saveBitmap(hostActivity(), it)
            }
        }
    }

    override fun onBack() {
        super.onBack()
        // Base back handling runs first. Navigation then goes up through the controller resolved
        // for this fragment's id, and nothing happens if resolve returns null.
        NavHelper.resolve(this, getNavId())?.navigateUp()
    }

    /**
     * The id NavHelper uses to find the controller that owns this screen.
     */
    fun getNavId(): Int = R.id.aGalleryFragment

    override fun getTitle(): String = ""
}
