/*
 * Shows one category of messages and, in the same onCreate, asks the server to mark that category
 * read. Both requests start together and send one shared body list. The list request fills
 * messageList and moves the status view from loading to content, empty or error. The update
 * request only posts a RefreshRedBean on the EventBus when it succeeds. The two calls do not wait
 * for each other, so the read mark can land before the list, after it, or without it.
 */
package com.dallavan.penyikang.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.dallavan.penyikang.R;
import com.dallavan.penyikang.adapter.MessageListActivityRvAdapter;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.bean.BaseBean;
import com.dallavan.penyikang.bean.MessageListRvBean;
import com.dallavan.penyikang.bean.RefreshRedBean;
import com.dallavan.penyikang.https.BaseObserver;
import com.dallavan.penyikang.https.RetrofitFactory;
import com.dallavan.penyikang.utils.HttpHeadUtils;
import com.dallavan.penyikang.utils.SharedPreferencesManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one category (the "title" and "type" extras); opening it marks them read.
 */
public class MessageListActivity extends BaseActivity {
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter by reference; rows appear only after it is filled and the
     * adapter is notified.
     */
    private List<MessageListRvBean.BodyBean.MessageListBean> messageList = new ArrayList<>();
    private MessageListActivityRvAdapter messageListActivityRvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        initTitle(getIntent().getStringExtra("title"));
        initBack();
        // Loading stays until one of the list callbacks picks content, empty or error.
        msv.showLoading();
        messageListActivityRvAdapter = new MessageListActivityRvAdapter(mContext, messageList);
        recyclerView.setAdapter(messageListActivityRvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Request body, in order: the stored user id, then the type extra (0 when the extra is
        // absent). The list and update requests below both send this same list.
        List<Object> bodyList = new ArrayList<>();
        bodyList.add(SharedPreferencesManager.instance().getUserId());
        bodyList.add(getIntent().getIntExtra("type", 0));
        // Network work runs on the IO scheduler and the callbacks run on the main thread, because
        // they change views.
        RetrofitFactory.getInstance().getMessageListRvBean(HttpHeadUtils.getHead("cbs_pfd.PFDMessageService", "findMessageList"), bodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MessageListRvBean>() {
                    @Override
                    protected void onHandleSuccess(MessageListRvBean messageListRvBean) {
                        // A null body, a null list and a list of size 0 all lead to the empty
                        // view; only a non-empty list shows content.
                        if (messageListRvBean.getBody() != null && messageListRvBean.getBody().getList() != null
                                && messageListRvBean.getBody().getList().size() != 0) {
                            msv.showContent();
                            // Appends rather than replaces; the request runs once per onCreate, so
                            // the list starts empty.
                            messageList.addAll(messageListRvBean.getBody().getList());
                            messageListActivityRvAdapter.notifyDataSetChanged();
                        } else {
                            msv.showEmpty();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                        msv.showError();
                    }
                });
        // Marks this category read with the same body. On success, subscribers to RefreshRedBean
        // receive the event; on failure nothing happens and the screen is unchanged.
        RetrofitFactory.getInstance().updateMessage(HttpHeadUtils.getHead("cbs_pfd.PFDMessageService", "updateMessage"), bodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean) {
                        EventBus.getDefault().post(new RefreshRedBean());
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                    }
                });
    }
}
