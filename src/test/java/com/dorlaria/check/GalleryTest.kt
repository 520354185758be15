/*
 * Checks the image page, reached from the gallery grid and from a web address, and how it saves to
 * the media store. openFifthImage launches the app, opens the second tab, expects 72 grid items
 * and taps the fifth attached row. The two ContentProvider subclasses are registered under
 * MediaStore.AUTHORITY. One refuses every insert. The other writes each image to a single cache
 * file and keeps the descriptor it hands out, so a test can see whether the save failed or closed
 * its file. The remote test serves a real PNG over HTTP, so the image arrives over a real
 * connection.
 */
package com.dorlaria.check

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dorlaria.check.AppRun.click
import com.dorlaria.check.AppRun.idle
import com.dorlaria.check.ui.imgs.AGalleryFragment
import com.fascispider.sm.R
import com.google.android.material.tabs.TabLayout
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GalleryTest {

    /**
     * Returns with the image page on show. getChildAt(4) needs at least five rows laid out in the
     * grid.
     */
    private fun openFifthImage(): PlanAActivity {
        val activity = AppRun.launch()
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        idle()
        val grid = activity.findViewById<RecyclerView>(R.id.rv_images)
        assertEquals(72, grid.adapter!!.itemCount)
        click(grid.getChildAt(4))
        return activity
    }

    @Test
    fun tappedImageShowsOnTheImagePageSavesToTheGalleryAndBackReturnsToTheGrid() {
        val activity = openFifthImage()
        val page = AppRun.page(activity) as AGalleryFragment
        // The grid passes a resource name as the imgs argument. Position 4 giving a_img_5 shows
        // that the names count from 1.
        assertEquals("a_img_5", page.args.imgs)
        val shown = page.requireView().findViewById<ImageView>(R.id.iv_image).drawable as BitmapDrawable
        // The shown bitmap must be created from the mipmap of the same name, looked up by
        // identifier.
        assertEquals(activity.resources.getIdentifier("a_img_5", "mipmap", activity.packageName), shadowOf(shown).createdFromResId)

        click(page.requireView().findViewById(R.id.tv_save))
        // Save inserted exactly one image row. Its MIME type is PNG, and its DATA column names a
        // file on disk.
        activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("image/png", it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)))
            val file = File(it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)))
            // Compares the first four bytes of the PNG signature. Latin-1 maps byte 0x89 to a
            // single character.
            assertEquals("\u0089PNG", file.readBytes().copyOf(4).toString(Charsets.ISO_8859_1))
        }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())

        click(page.requireView().findViewById(R.id.tv_back))
        assertEquals(R.id.planAFragment, AppRun.nav(activity).currentDestination!!.id)
        // Back leaves the grid with all its items.
        assertEquals(72, activity.findViewById<RecyclerView>(R.id.rv_images).adapter!!.itemCount)
    }

    /** A media store that gives no address for a new image. */
    open class RefusingMediaStore : ContentProvider() {
        /**
         * Returning true marks the provider as loaded.
         */
        override fun onCreate() = true
        /**
         * A null Uri from insert is the case the third test expects to be reported as a failed
         * save.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /** A media store that keeps each new image in one file, and the descriptor it hands out. */
    class OneFileMediaStore : RefusingMediaStore() {
        /**
         * Every insert gets the same address ending in 1, so all writes land in one file.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, "1")
        /**
         * Opens cache/1.png in the caller's mode string, for example "w", parsed to open flags.
         * The descriptor is kept so a test can check that the caller closed it.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.cacheDir, "1.png"), ParcelFileDescriptor.parseMode(mode)).also { opened = it }
        /**
         * Kept in the companion object so the test can reach the instance that Robolectric
         * creates.
         */
        companion object { var opened: ParcelFileDescriptor? = null }
    }

    @Test
    fun remoteImageSavesThePictureOnShowAndClosesTheFile() {
        // Registered before launch, so the app's save goes to this store.
        Robolectric.setupContentProvider(OneFileMediaStore::class.java, MediaStore.AUTHORITY)
        // A 30×20 bitmap encoded as PNG in memory, sent as the whole response body.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // Port 0 lets the system pick a free port, which is read back from server.address when the
        // address is built.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // The length header is sent before the bytes, and closing the body ends the exchange.
        server.createContext("/a.png") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { body -> body.write(png) } }
        server.start()
        try {
            val activity = AppRun.launch()
            // Navigates straight to the image page with the address as its argument, skipping the
            // grid.
            AppRun.nav(activity).navigate(PlanAFragmentDirections.actionToGallery("http://localhost:${server.address.port}/a.png"))
            idle()
            val page = AppRun.page(activity) as AGalleryFragment
            // Save has a picture to write only once the download has set a drawable.
            AppRun.settle { page.requireView().findViewById<ImageView>(R.id.iv_image).drawable != null }
            click(page.requireView().findViewById(R.id.tv_save))
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
            // valid() is false on a closed FileDescriptor, so this proves the save closed the file
            // it was handed.
            assertFalse(OneFileMediaStore.opened!!.fileDescriptor.valid())
            // The picture on show reached the store's file as PNG.
            assertEquals("\u0089PNG", File(activity.cacheDir, "1.png").readBytes().copyOf(4).toString(Charsets.ISO_8859_1))
        } finally {
            // stop(0) shuts the server at once, even when the test failed.
            server.stop(0)
        }
    }

    @Test
    fun saveFailsWhenTheMediaStoreGivesNoAddress() {
        // With this store, every insert returns null.
        Robolectric.setupContentProvider(RefusingMediaStore::class.java, MediaStore.AUTHORITY)
        val activity = openFifthImage()
        click(AppRun.page(activity).requireView().findViewById(R.id.tv_save))
        // The missing address is reported as a failed save.
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast())
    }
}
