// Stand-in for BannerViewPager (com.zhpan.bannerview), not served: a RecyclerView adapter over mList for banner pages.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {
    protected List<T> mList = new ArrayList<>();
    BannerViewPager.OnPageClickListener pageClickListener;

    public abstract int getLayoutId(int viewType);

    public abstract VH createViewHolder(View itemView, int viewType);

    protected void onBind(VH holder, T data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return createViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The adapter position is used as the list index as it is, since this stub has no looped
        // positions to map back the way the library's adapter does.
        onBind(holder, mList.get(position), position, mList.size());
        BannerViewPager.OnPageClickListener listener = pageClickListener;
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> listener.onPageClick(holder.getBindingAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
