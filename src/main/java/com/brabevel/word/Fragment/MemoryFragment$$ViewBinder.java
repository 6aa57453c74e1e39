/*
 * Connects MemoryFragment to the views of its inflated layout: bind looks up ten views by id,
 * stores each in the matching fragment field, and sends clicks from six of them to the fragment's
 * one onViewClicked method. unbind clears those same ten fields. bind has to run after the layout
 * is inflated, because every lookup is a required one. The quoted descriptions only name the field
 * or method in the error Butter Knife raises when an id is missing from the layout.
 */
package com.brabevel.word.Fragment;

import android.view.View;

import com.brabevel.word.R;

public class MemoryFragment$$ViewBinder<T extends MemoryFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Walks the ids in a fixed order, reusing one local for each lookup, so a click listener is
   * attached to the view that was found just before it.
   */
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    // The description names both the field and the method because this view is stored and also
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.id_progress_no, "field 'mIdProgressNo' and method 'onViewClicked'");
    target.mIdProgressNo = finder.castView(view, R.id.id_progress_no, "field 'mIdProgressNo'");
    // All six listeners forward to the same onViewClicked, which tells the views apart by
    // view.getId(). DebouncingOnClickListener ignores a click that arrives before its posted
    // re-enable has run after an earlier click on any debounced view.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_progress_yes, "field 'mIdProgressYes' and method 'onViewClicked'");
    target.mIdProgressYes = finder.castView(view, R.id.id_progress_yes, "field 'mIdProgressYes'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_english, "field 'mIdEnglish'");
    target.mIdEnglish = finder.castView(view, R.id.id_english, "field 'mIdEnglish'");
    view = finder.findRequiredView(source, R.id.id_chinese, "field 'mIdChinese'");
    target.mIdChinese = finder.castView(view, R.id.id_chinese, "field 'mIdChinese'");
    view = finder.findRequiredView(source, R.id.id_word, "field 'mIdWord' and method 'onViewClicked'");
    target.mIdWord = finder.castView(view, R.id.id_word, "field 'mIdWord'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_forget, "field 'mIdForget' and method 'onViewClicked'");
    target.mIdForget = finder.castView(view, R.id.id_forget, "field 'mIdForget'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_konw, "field 'mIdKonw' and method 'onViewClicked'");
    target.mIdKonw = finder.castView(view, R.id.id_konw, "field 'mIdKonw'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_reset, "field 'mIdReset' and method 'onViewClicked'");
    target.mIdReset = finder.castView(view, R.id.id_reset, "field 'mIdReset'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_num, "field 'mIdNum'");
    target.mIdNum = finder.castView(view, R.id.id_num, "field 'mIdNum'");
  }

  /**
   * Called through ButterKnife.unbind from onDestroyView. It drops the fragment's references to
   * the views but leaves the click listeners on them.
   */
  @Override
  public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdProgressNo = null;
    target.mIdProgressYes = null;
    target.mIdEnglish = null;
    target.mIdChinese = null;
    target.mIdWord = null;
    target.mIdForget = null;
    target.mIdKonw = null;
    target.mIdReset = null;
    target.mIdNum = null;
  }
}
