/*
 * Wraps the a_fragment_riji layout: a LinearLayout root holding date texts, a current-day
 * FrameLayout and its text, a CalendarLayout with its CalendarView, and a RecyclerView list.
 * inflate creates the tree, and bind finds the eight children by id in field order, building the
 * binding only when all are present. Callers then use the public final fields; the calendar types
 * come from the com.haibin.calendarview library and the list from com.android.base.view.
 */
package com.fascispider.sm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.base.view.RecyclerView;
import com.fascispider.sm.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding of the layout a_fragment_riji, in the plain form the view binding generator writes. */
public final class AFragmentRijiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView monthDayText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final TextView lunarText;

  /**
   * Kept separately from currentDayText. Each is found by its own id, and bind does not check
   * whether one contains the other.
   */
  @NonNull
  public final FrameLayout currentDayLayout;

  @NonNull
  public final TextView currentDayText;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  /**
   * This is the imported com.android.base.view RecyclerView type, not the androidx one, so a view
   * of another class under diary_list fails the cast in bind.
   */
  @NonNull
  public final RecyclerView diaryList;

  /**
   * Three TextViews come first in a row, so only argument order separates monthDayText, yearText
   * and lunarText; bind must pass them in this same order.
   */
  private AFragmentRijiBinding(@NonNull LinearLayout rootView, @NonNull TextView monthDayText, @NonNull TextView yearText, @NonNull TextView lunarText, @NonNull FrameLayout currentDayLayout, @NonNull TextView currentDayText, @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView, @NonNull RecyclerView diaryList) {
    this.rootView = rootView;
    this.monthDayText = monthDayText;
    this.yearText = yearText;
    this.lunarText = lunarText;
    this.currentDayLayout = currentDayLayout;
    this.currentDayText = currentDayText;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.diaryList = diaryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AFragmentRijiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AFragmentRijiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent when one is given, even though parent receives the
    // view only through addView.
    View root = inflater.inflate(R.layout.a_fragment_riji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AFragmentRijiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom. For example, if calendar_view is absent, the six earlier lookups
    // succeed, diary_list is never searched, and the message names calendar_view.
    missingId: {
      id = R.id.month_day_text;
      TextView monthDayText = ViewBindings.findChildViewById(rootView, id);
      if (monthDayText == null) {
        break missingId;
      }

      id = R.id.year_text;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      id = R.id.lunar_text;
      TextView lunarText = ViewBindings.findChildViewById(rootView, id);
      if (lunarText == null) {
        break missingId;
      }

      id = R.id.current_day_layout;
      FrameLayout currentDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentDayLayout == null) {
        break missingId;
      }

      id = R.id.current_day_text;
      TextView currentDayText = ViewBindings.findChildViewById(rootView, id);
      if (currentDayText == null) {
        break missingId;
      }

      id = R.id.calendar_layout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.diary_list;
      RecyclerView diaryList = ViewBindings.findChildViewById(rootView, id);
      if (diaryList == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the root cast is the final check.
      return new AFragmentRijiBinding((LinearLayout) rootView, monthDayText, yearText, lunarText, currentDayLayout, currentDayText, calendarLayout, calendarView, diaryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
