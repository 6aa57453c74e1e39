/*
 * Connects MeiWenActivity's six view fields to the views with those ids in the source. The English
 * text, check and add views also get click listeners that forward the clicked view to
 * onViewClicked, which tells them apart by id. Unbind clears only the fields; the listeners stay
 * on the views.
 */
package com.brabevel.word.MyActivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabevel.word.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class MeiWenActivity$$ViewBinder<T extends MeiWenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'mIdTitle'");
    target.mIdTitle = finder.castView(view, R.id.id_title, "field 'mIdTitle'");
    // The description names both the field and the method, so a missing view's error message
    // points at both uses.
    view = finder.findRequiredView(source, R.id.id_english, "field 'mIdEnglish' and method 'onViewClicked'");
    target.mIdEnglish = finder.castView(view, R.id.id_english, "field 'mIdEnglish'");
    // ButterKnife's DebouncingOnClickListener drops further clicks until its posted reset runs, so
    // a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_chinese, "field 'mIdChinese'");
    target.mIdChinese = finder.castView(view, R.id.id_chinese, "field 'mIdChinese'");
    // Same pattern as the English view: cast into its field, then wired to the shared click
    // handler.
    view = finder.findRequiredView(source, R.id.id_check, "field 'mIdCheck' and method 'onViewClicked'");
    target.mIdCheck = finder.castView(view, R.id.id_check, "field 'mIdCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_add, "field 'mIdAdd' and method 'onViewClicked'");
    target.mIdAdd = finder.castView(view, R.id.id_add, "field 'mIdAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdTitle = null;
    target.mIdEnglish = null;
    target.mIdChinese = null;
    target.mIdCheck = null;
    target.mIdAdd = null;
  }
}
