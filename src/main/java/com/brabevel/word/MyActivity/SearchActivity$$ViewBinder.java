/*
 * Connects SearchActivity's title bar, English input, done button and Chinese result fields to the
 * views with those ids in the source. Only the done button gets a click listener, and it calls the
 * no-argument onViewClicked, so that method takes no view.
 */
package com.brabevel.word.MyActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabevel.word.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_english, "field 'mIdEnglish'");
    target.mIdEnglish = finder.castView(view, R.id.id_english, "field 'mIdEnglish'");
    view = finder.findRequiredView(source, R.id.id_done, "field 'mIdDone' and method 'onViewClicked'");
    target.mIdDone = finder.castView(view, R.id.id_done, "field 'mIdDone'");
    // The debouncing listener drops repeated clicks until its reset runs, so a quick double tap on
    // done starts a single lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.id_chinese, "field 'mIdChinese'");
    target.mIdChinese = finder.castView(view, R.id.id_chinese, "field 'mIdChinese'");
  }

  /**
   * Only the fields are cleared; the done button keeps its listener.
   */
  @Override
  public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdEnglish = null;
    target.mIdDone = null;
    target.mIdChinese = null;
  }
}
