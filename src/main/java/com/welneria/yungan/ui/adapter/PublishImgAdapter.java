/*
 * Shows a post's chosen images as a grid of at most nine cells, with an add cell while fewer than
 * nine are chosen. Tapping the add cell calls OnPlusClickListener so the caller can pick more.
 * Tapping an image fills the shared ViewPager with all chosen images, makes its parent layout
 * visible and opens it at the tapped image. The adapter holds the caller's list, so both the grid
 * and the preview read it live.
 */
package com.welneria.yungan.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welneria.yungan.R;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

/**
 * 发布图片的九宫格：已选的图片，不满 9 张时最后一格是“+”。点图片全屏预览（pager 放在 parent 里）
 */
public class PublishImgAdapter extends RecyclerView.Adapter<PublishImgAdapter.ViewHolder> {

    private static final int MAX_COUNT = 9;
    private final Context mContext;
    private final ViewPager mPager;
    private final AutoRelativeLayout mParent;
    private List<String> mPaths;
    private OnPlusClickListener mOnPlusClickListener;

    public PublishImgAdapter(Context context, List<String> paths, ViewPager pager, AutoRelativeLayout parent) {
        mContext = context;
        // Kept by reference, so the caller's later edits are seen without a copy, though they
        // still need a notify call to redraw.
        mPaths = paths;
        mPager = pager;
        mParent = parent;
    }

    /**
     * 已选图片的路径（列表本身，不是副本）
     */
    public List<String> getData() {
        return mPaths;
    }

    public void setData(List<String> paths) {
        mPaths = paths;
        notifyDataSetChanged();
    }

    public void setOnPlusClickListener(OnPlusClickListener onPlusClickListener) {
        mOnPlusClickListener = onPlusClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_publish_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The cell after the last image is the add cell; it exists only when fewer than nine
        // images are chosen.
        if (position == mPaths.size()) {
            // “+”格
            holder.mIvImg.setScaleType(ImageView.ScaleType.CENTER);
            // Cancels any image load still pending on this recycled view, so the load cannot
            // replace the add icon later.
            Glide.with(mContext).clear(holder.mIvImg);
            holder.mIvImg.setImageResource(R.drawable.ic_add);
            holder.mIvImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPlusClickListener != null) {
                        mOnPlusClickListener.plusClick();
                    }
                }
            });
            return;
        }
        // The scale type is reset because a recycled add cell may still be set to CENTER.
        holder.mIvImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(mPaths.get(position)).into(holder.mIvImg);
        holder.mIvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time so that it matches the list even after changes.
                showPreview(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, 4 paths give 5 cells with the add cell at index 4, and 9 paths give 9 cells
        // with no add cell.
        return mPaths.size() < MAX_COUNT ? mPaths.size() + 1 : mPaths.size();
    }

    /**
     * 全屏预览已选图片，从点中的那张开始（返回键关闭，见 PublishPhotoActivity）
     */
    private void showPreview(int position) {
        // A new PagerAdapter is set on each tap, and it reads mPaths at that moment.
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPaths.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                Glide.with(mContext).load(mPaths.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mParent.setVisibility(View.VISIBLE);
        // Called after setAdapter so that the tapped index exists in the pager.
        mPager.setCurrentItem(position);
    }

    public interface OnPlusClickListener {
        void plusClick();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvImg;

        ViewHolder(View view) {
            super(view);
            mIvImg = view.findViewById(R.id.iv_img);
        }
    }
}
