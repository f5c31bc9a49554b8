package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.ExamVO;

import java.util.List;

public class MatcherExamAdapter extends BaseQuickAdapter<ExamVO, BaseViewHolder> {

    public MatcherExamAdapter(int layoutResId, List<ExamVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamVO item) {
        bindExam(helper, item);
    }

    protected void bindExam(BaseViewHolder holder, ExamVO vo) {
        holder.setText(R.id.item_matcherexam_title, vo.getTitle());
        // A null pass means the exam has no result yet; the label stays hidden instead of showing
        // passed or unpassed.
        if (vo.getPass() != null) {
            // In this helper, setGone(id, false) shows the view and true hides it, so the pass
            // label appears only when the result is known.
            holder.setGone(R.id.item_matcherexam_passed, false);
            holder.setText(R.id.item_matcherexam_passed, vo.getPass() ? R.string.passed : R.string.unpass);
        } else {
            holder.setGone(R.id.item_matcherexam_passed, true);
        }
    }
}
