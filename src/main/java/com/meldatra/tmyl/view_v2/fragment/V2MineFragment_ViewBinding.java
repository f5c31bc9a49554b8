/*
 * Binds the views of the mine screen layout into the fields of a V2MineFragment and sends taps on
 * four of them to the fragment's onViewClicked. The constructor looks up each id in source, casts
 * the view to the declared type and assigns it to the target. The head, my-follow, follow-me and
 * visit-me views also get a debouncing click listener and are kept in this object's own fields.
 * unbind must be called once when the view goes away: it nulls every bound field and detaches the
 * four listeners, so neither side keeps the old view tree alive.
 */
package com.meldatra.tmyl.view_v2.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class V2MineFragment_ViewBinding implements Unbinder {
  /**
   * Back reference to the bound fragment. It becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  private V2MineFragment hostFragment;

  /**
   * Kept only so unbind can remove the listener from the head view. The three view fields below
   * serve the same purpose for their views.
   */
  private View mineHeadView;

  private View mineMyFollowView;

  private View mineFollowmeView;

  private View mineVisitemeView;

  public V2MineFragment_ViewBinding(final V2MineFragment target, View source) {
    this.hostFragment = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, so the layout and these field types must stay in step.
    target.mineTitle = Utils.findRequiredViewAsType(source, R.id.mine_title, "field 'mineTitle'", TextView.class);
    View view;
    // The view is fetched once and reused for the field, the kept reference and the listener, so
    // all three point to the same instance.
    view = Utils.findRequiredView(source, R.id.mine_head, "field 'mineHead' and method 'onViewClicked'");
    target.mineHead = Utils.castView(view, R.id.mine_head, "field 'mineHead'", CircleImageView.class);
    mineHeadView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled. All four listeners call the same onViewClicked, which must tell the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mineNickname = Utils.findRequiredViewAsType(source, R.id.mine_nickname, "field 'mineNickname'", TextView.class);
    target.mineLevel = Utils.findRequiredViewAsType(source, R.id.mine_level, "field 'mineLevel'", TextView.class);
    target.mineCharm = Utils.findRequiredViewAsType(source, R.id.mine_charm, "field 'mineCharm'", TextView.class);
    target.mineWealth = Utils.findRequiredViewAsType(source, R.id.mine_wealth, "field 'mineWealth'", TextView.class);
    target.mineLevelCharm = Utils.findRequiredViewAsType(source, R.id.mine_level_charm, "field 'mineLevelCharm'", LinearLayout.class);
    target.mineMyFollowCount = Utils.findRequiredViewAsType(source, R.id.mine_my_follow_count, "field 'mineMyFollowCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_my_follow, "field 'mineMyFollow' and method 'onViewClicked'");
    target.mineMyFollow = Utils.castView(view, R.id.mine_my_follow, "field 'mineMyFollow'", LinearLayout.class);
    mineMyFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mineFollowmeCount = Utils.findRequiredViewAsType(source, R.id.mine_followme_count, "field 'mineFollowmeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_followme, "field 'mineFollowme' and method 'onViewClicked'");
    target.mineFollowme = Utils.castView(view, R.id.mine_followme, "field 'mineFollowme'", LinearLayout.class);
    mineFollowmeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mineVisitemeCount = Utils.findRequiredViewAsType(source, R.id.mine_visiteme_count, "field 'mineVisitemeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_visiteme, "field 'mineVisiteme' and method 'onViewClicked'");
    target.mineVisiteme = Utils.castView(view, R.id.mine_visiteme, "field 'mineVisiteme'", LinearLayout.class);
    mineVisitemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mineRecyclerview = Utils.findRequiredViewAsType(source, R.id.mine_recyclerview, "field 'mineRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    V2MineFragment target = this.hostFragment;
    // A second unbind finds the reference already null and fails here instead of clearing the
    // fields twice.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");

    this.hostFragment = null;

    target.mineTitle = null;
    target.mineHead = null;
    target.mineNickname = null;
    target.mineLevel = null;
    target.mineCharm = null;
    target.mineWealth = null;
    target.mineLevelCharm = null;
    target.mineMyFollowCount = null;
    target.mineMyFollow = null;
    target.mineFollowmeCount = null;
    target.mineFollowme = null;
    target.mineVisitemeCount = null;
    target.mineVisiteme = null;
    target.mineRecyclerview = null;

    // The listeners capture target, so clearing them breaks the link from the views back to the
    // fragment.
    mineHeadView.setOnClickListener(null);
    mineHeadView = null;

    mineMyFollowView.setOnClickListener(null);
    mineMyFollowView = null;

    mineFollowmeView.setOnClickListener(null);
    mineFollowmeView = null;

    mineVisitemeView.setOnClickListener(null);
    mineVisitemeView = null;
  }
}
