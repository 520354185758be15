/*
 * Builds the NavDirections used to navigate from the PlanA fragment: one to an HTML detail page,
 * one to a gallery, one to a diary insert page, plus an action that carries no arguments. Each
 * private class pairs a fixed action id with a Bundle that is rebuilt every time arguments is
 * read. Each class's equals and hashCode compare its argument values, so two directions with equal
 * arguments are interchangeable. Callers reach these only through the companion's factory
 * functions, which return the NavDirections interface.
 */
package com.dorlaria.check

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorlaria.check.room.riji.ADiaryData
import java.io.Serializable

 /**
  * The private constructor blocks instances; only the companion factory is used.
  */
 class PlanAFragmentDirections private constructor() {
    private class HtmlDetailDirections(
        private val html: String,
        private val title: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_PlanA_Fragment_to_ADetailHtmlFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read; the keys "html" and "title" must match the
                // argument names the destination reads.
                val result = Bundle()
                result.putString("html", this.html)
                result.putString("title", this.title)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HtmlDetailDirections) return false
            if (html != other.html) return false
            if (title != other.title) return false
            return true
        }

        override fun hashCode(): Int {
            var result = html.hashCode()
            // Combines both fields, for example 31 * hash(html) + hash(title), so it stays
            // consistent with equals.
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionPlanAFragmentToADetailHtmlFragment(html=$html, title=$title)"
    }

    private class GalleryDirections(
        private val imgs: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_PlanA_Fragment_to_AGalleryFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The single key "imgs" carries the whole string; how it is split or parsed is up
                // to the destination.
                result.putString("imgs", this.imgs)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GalleryDirections) return false
            if (imgs != other.imgs) return false
            return true
        }

        override fun hashCode(): Int = imgs.hashCode()

        override fun toString(): String = "ActionPlanAFragmentToAGalleryFragment(imgs=$imgs)"
    }

    private class InsertDiaryDirections(
        private val diary: ADiaryData?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_PlanA_Fragment_to_InsertRiJiFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The storage type is chosen at run time: Parcelable is checked first, then
                // Serializable. A null diary is stored as null because both casts are to nullable
                // types.
                if (Parcelable::class.java.isAssignableFrom(ADiaryData::class.java)) {
                    result.putParcelable("diary", this.diary as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ADiaryData::class.java)) {
                    result.putSerializable("diary", this.diary as Serializable?)
                } else {
                    // This is thrown only when arguments is read, not when the direction is
                    // created, so the failure shows up at navigation time.
                    throw UnsupportedOperationException(ADiaryData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InsertDiaryDirections) return false
            if (diary != other.diary) return false
            return true
        }

        /**
         * For a null diary, Kotlin's nullable hashCode returns 0, which matches two null-diary
         * directions comparing equal.
         */
        override fun hashCode(): Int = diary.hashCode()

        override fun toString(): String = "ActionPlanAFragmentToInsertRiJiFragment(diary=$diary)"
    }

    companion object DirectionsFactory {
        fun actionToHtmlDetail(html: String, title: String): NavDirections = HtmlDetailDirections(html, title)

        fun actionToGallery(imgs: String): NavDirections = GalleryDirections(imgs)

        /**
         * ActionOnlyNavDirections carries only the action id, with an empty arguments Bundle.
         */
        fun actionWithoutArgs(): NavDirections =
            ActionOnlyNavDirections(R.id.action_PlanA_Fragment_WithoutArgs)

        /**
         * A null diary is accepted and passed through to the Bundle as a null value.
         */
        fun actionToInsertDiary(diary: ADiaryData?): NavDirections =
            InsertDiaryDirections(diary)
    }
}
