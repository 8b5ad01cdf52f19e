/*
 * Shows one channel's central bank list. init attaches a CentralBankAdapter to the inherited
 * recycle view and builds a Presenter whose replies land in centralBankView, then requests the
 * page in the inherited pager. fresh empties the shown rows and asks again, and loadMore asks
 * again with pager as it stands. init must run before fresh or loadMore, because presenter is
 * created there.
 */
package com.valnerix.lcb.juneonexzcf.ui.fragment;

import android.view.View;

import com.valnerix.lcb.juneonexzcf.servise.Presenter.Presenter;
import com.valnerix.lcb.juneonexzcf.servise.modle.CentralBankBean;
import com.valnerix.lcb.juneonexzcf.servise.view.MyView;
import com.valnerix.lcb.juneonexzcf.ui.adapter.CentralBankAdapter;

import java.util.List;

public class BaseCentral extends PrenterFragment {

    private String channel;
    private CentralBankAdapter adapter;
    private Presenter presenter;

    /**
     * channel goes unchanged into every getCentralBank call.
     */
    public BaseCentral(String channel) {
        this.channel = channel;
    }

    @Override
    protected void init() {
        adapter = new CentralBankAdapter(mActivity);
        recycle.setAdapter(adapter);
        presenter = new Presenter(centralBankView);
        presenter.getCentralBank(channel,pager);
    }

    @Override
    protected void fresh() {
        // A null adapter or null list skips the clearing, but the request below still runs.
        if (adapter != null) {
            List<CentralBankBean.DataBean> list = adapter.getList();
            if (list != null) {
                list.clear();
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        presenter.getCentralBank(channel,pager);
    }

    @Override
    protected void freshData() {

    }

    @Override
    protected void freshActtention() {

    }

    @Override
    protected void loadMore() {
        presenter.getCentralBank(channel,pager);
    }

    private MyView<CentralBankBean> centralBankView = new MyView<CentralBankBean>() {
        @Override
        public void onSuccess(CentralBankBean centralBankBean) {
            loadEnd();
            // A code other than 200 only ends loading, and the shown rows stay as they were.
            if (centralBankBean.getCode()==200){
                List<CentralBankBean.DataBean> data = centralBankBean.getData();
                if (data ==null || data.isEmpty()){
                    loadIsNull();
                }else {
                    adapter.setList(data);
                }
            }
        }

        @Override
        public void onError(String s) {
            loadEnd();
            // Retries only when isTimeOut accepts the message, and each failed retry can trigger
            // another one.
            if (isTimeOut(s)){
                presenter.getCentralBank(channel,pager);
            }
        }
    };
}
