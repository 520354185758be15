package com.dorlaria.check.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import com.android.base.util.ToastUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/***
 * 图片保存到本地
 */
object ImageSaver {
    fun saveBitmap(activity: Context, bitmap: Bitmap) {
        // API 29 (Q) is where MediaStore accepts RELATIVE_PATH, so older versions write a file and
        // import it instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveToMediaStore(activity, bitmap)
        } else {
            //保存的文件夹
            saveToExternalFiles(activity, bitmap)
        }

    }

    fun saveToMediaStore(activity: Context, bitmap: Bitmap) {
        try {
            val cr = activity.contentResolver
            // The millisecond prefix keeps names distinct unless two saves land in the same
            // millisecond.
            val fileName = System.currentTimeMillis().toString() + "code.png"
            //The following code is for storing data to public folder so that it can be seen by other applications.
            val values = ContentValues()
            //DisplayName: name of the media item.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            //Relative Path: saves the media file under these directories.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            val system_uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            //Save the code to Output File Stream and then store in Picture directory (Public)
            if (system_uri == null || TextUtils.isEmpty(system_uri.toString())) {
                ToastUtils.show("保存失败")
                return
            }
            // A null stream throws here; the catch below only logs it, so the user sees no toast.
            if (activity.contentResolver.openOutputStream(system_uri)!!
                    .use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            ) {

                ToastUtils.show("保存成功")
            } else {

                ToastUtils.show("保存失败")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun saveToExternalFiles(activity: Context, bitmap: Bitmap) {
        val fileName = System.currentTimeMillis().toString() + "code.png"
        // If getExternalFilesDir returns null, the path begins with "null/", the write fails and
        // only the stack trace is logged.
        val file = File(
            activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path
                .toString() + "/" + fileName

        )

        try {
            val os = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
            os.flush()
            os.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            // Copies the file into the gallery; a file that was never written throws
            // FileNotFoundException and shows the failure toast.
            MediaStore.Images.Media.insertImage(
                activity.contentResolver,
                file.absolutePath,
                fileName,
                null
            )
            ToastUtils.show("保存成功，请您到 相册/图库 中查看")
        } catch (e: FileNotFoundException) {
            ToastUtils.show("保存失败")
            e.printStackTrace()
        }
        val uri = Uri.fromFile(File(file.path))
        // The scan broadcast is sent whether or not the earlier steps succeeded.
        activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
    }
}
