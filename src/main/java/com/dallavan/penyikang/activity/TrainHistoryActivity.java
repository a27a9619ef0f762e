/*
 * Loads the user's training records and lists them with a private adapter. onCreate binds the
 * views, shows loading, then sends the user id as the only body entry. The success callback either
 * appends the records to bodyBeanList, which the adapter reads directly, and notifies it, or shows
 * the empty view when there are none. A failed request shows the error view.
 */
package com.dallavan.penyikang.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.dallavan.penyikang.R;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.bean.TrainHistoryBean;
import com.dallavan.penyikang.https.BaseObserver;
import com.dallavan.penyikang.https.RetrofitFactory;
import com.dallavan.penyikang.utils.HttpHeadUtils;
import com.dallavan.penyikang.utils.RecyclerViewAdapterHelper;
import com.dallavan.penyikang.utils.SharedPreferencesManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's training records: date, time, type name and length.
 */
public class TrainHistoryActivity extends BaseActivity {
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shared with TrainHistoryRvAdapter by reference; changes show only after
     * notifyDataSetChanged.
     */
    private List<TrainHistoryBean.BodyBean> bodyBeanList = new ArrayList<>();
    private TrainHistoryRvAdapter trainHistoryRvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_history);
        ButterKnife.bind(this);
        initTitle("锻炼历史");
        initBack();
        msv.showLoading();
        trainHistoryRvAdapter = new TrainHistoryRvAdapter(mContext, bodyBeanList);
        recyclerView.setAdapter(trainHistoryRvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<String> bodyList = new ArrayList<>();
        bodyList.add(SharedPreferencesManager.instance().getUserId());
        // Fetched on the IO scheduler and delivered on the main thread, since the callbacks touch
        // views.
        RetrofitFactory.getInstance().getTrainHistoryBean(HttpHeadUtils.getHead("cbs_pfd.PFDTraingService", "findTraining"), bodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TrainHistoryBean>() {
                    @Override
                    protected void onHandleSuccess(TrainHistoryBean trainHistoryBean) {
                        // A null body and a body of size 0 both go to the empty view.
                        if (trainHistoryBean.getBody() != null && trainHistoryBean.getBody().size() != 0) {
                            msv.showContent();
                            bodyBeanList.addAll(trainHistoryBean.getBody());
                            trainHistoryRvAdapter.notifyDataSetChanged();
                        } else {
                            msv.showEmpty();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                        msv.showError();
                    }
                });
    }

    /**
     * A static nested class, so it holds no reference to the activity; it works only through the
     * context and list passed in.
     */
    private static class TrainHistoryRvAdapter extends RecyclerViewAdapterHelper<TrainHistoryBean.BodyBean> {
        TrainHistoryRvAdapter(Context context, List<TrainHistoryBean.BodyBean> list) {
            super(context, list);
        }

        @Override
        public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent for layout parameters but not attached; RecyclerView
            // attaches the row itself.
            return new MyViewHolder(mInflater.inflate(R.layout.item_train_history, parent, false));
        }

        @Override
        public void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            TrainHistoryBean.BodyBean bodyBean = mList.get(position);
            // Date and time are joined with one space, for example start date D and start time T
            // give "D T".
            myViewHolder.tv_date.setText(bodyBean.getStart_DATE() + " " + bodyBean.getStart_TIME());
            myViewHolder.tv_name.setText(bodyBean.getType_NAME());
            // The length is shown as returned, with no unit added.
            myViewHolder.tv_length.setText(bodyBean.getLength());
        }

        /**
         * Looks up the three text views once per holder, so binding does no view lookups.
         */
        private static class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_date;
            private TextView tv_name;
            private TextView tv_length;

            MyViewHolder(View itemView) {
                super(itemView);
                tv_date = (TextView) itemView.findViewById(R.id.tv_date);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_length = (TextView) itemView.findViewById(R.id.tv_length);
            }
        }
    }
}
