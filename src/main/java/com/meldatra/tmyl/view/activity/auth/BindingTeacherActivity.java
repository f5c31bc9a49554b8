/*
 * Lists the hosts that may teach and lets the user act on a row. The adapter's child-click handler
 * sends an avatar tap to the host's page, a tap on an already bound host to a private chat, and
 * any other tap to a bind request. Both requests go through one SAPI service and are tied to the
 * activity's lifetime by bindUntilDestroy. Errors show as toasts, and a successful bind reloads
 * the whole list so each row's bound state comes fresh from the server.
 */
package com.meldatra.tmyl.view.activity.auth;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import io.rong.imkit.model.ChatSource;
import com.meldatra.tmyl.bean.request.QualifiedWorkerRequest;
import com.meldatra.tmyl.bean.vo.QualifiedWorkerVO;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.hybrid.ActivityRouter;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.adapter.BindingTeacherAdapter;

import java.util.List;

import io.reactivex.disposables.Disposable;
import io.rong.imlib.model.Conversation;

/**
 * Binding a teacher (mentor) to the anchor account: the hosts that can teach (user/v1/getQualifiedWorker);
 * a row's button binds that host (user/v1/bindQualifiedWorker), or opens the chat with the bound one;
 * the avatar opens the host's page.
 */
public class BindingTeacherActivity extends BaseActivity {
    @BindView(R.id.binding_teacher_list)
    RecyclerView bindingTeacherList;

    /**
     * Created with the field, so the click listener and every load share one adapter.
     */
    private final BindingTeacherAdapter adapter = new BindingTeacherAdapter(R.layout.item_binding_teacher);
    private final SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_teacher;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_binding_teacher);
        bindingTeacherList.setLayoutManager(new LinearLayoutManager(this));
        bindingTeacherList.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            QualifiedWorkerVO teacher = adapter.getItem(position);
            // The avatar's view id is item_guardranking_head3, and any other child click is
            // treated as the row's action button.
            if (view.getId() == R.id.item_guardranking_head3) {
                ActivityRouter.openPersonHome(this, teacher.getId(), 0);
            } else if (teacher.isBindQualifiedWorker()) {
                UserManager.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, teacher.getId(), ChatSource.OTHER);
            } else {
                bind(teacher);
            }
        });
        loadTeachers();
    }

    private void loadTeachers() {
        // An empty request asks for the whole list, and setList replaces the rows rather than
        // appending to them.
        api.getQualifiedWorker(new QualifiedWorkerRequest()).compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<List<QualifiedWorkerVO>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<QualifiedWorkerVO> teachers) {
                adapter.setList(teachers);
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }

    private void bind(QualifiedWorkerVO teacher) {
        QualifiedWorkerRequest request = new QualifiedWorkerRequest();
        // Only the host's id is set on the bind request.
        request.setUserId(teacher.getId());
        api.getBindQualifiedWorker(request).compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean bound) {
                // The Boolean answer is not checked, so any successful reply reloads the list,
                // whether it is true or false.
                loadTeachers();
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }
}
