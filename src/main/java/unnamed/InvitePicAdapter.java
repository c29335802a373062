package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.fendato.superengine.R;
import com.fendato.superengine.entity.ShareEntity;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * Pages of the invite poster pager: each poster with the QR code of the share address. A page's root
 * carries its position as tag, which InviteFmViewModel looks the current page up by.
 */
public class InvitePicAdapter extends BaseBannerAdapter<ShareEntity.SharesBean> {
    public final FragmentActivity activity;
    public final ShareEntity shareEntity;
    public final Bitmap qrCode;

    public InvitePicAdapter(FragmentActivity activity, ShareEntity shareEntity, Bitmap qrCode) {
        this.activity = activity;
        this.shareEntity = shareEntity;
        this.qrCode = qrCode;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner_invite;
    }

    @Override
    public BaseViewHolder<ShareEntity.SharesBean> createViewHolder(@NonNull ViewGroup parent, View itemView, int viewType) {
        return new PicViewHolder(itemView);
    }

    @Override
    protected void bindData(BaseViewHolder<ShareEntity.SharesBean> holder, ShareEntity.SharesBean data, int position, int pageSize) {
        holder.itemView.setTag(position);
        ShareItemBinding binding = ((PicViewHolder) holder).binding;
        binding.setViewModel(shareEntity);
        binding.setObj(data);
        binding.executePendingBindings();
        ImageView qrImage = holder.findViewById(R.id.icon);
        qrImage.setImageBitmap(qrCode);
    }

    public static class PicViewHolder extends BaseViewHolder<ShareEntity.SharesBean> {
        public final ShareItemBinding binding;

        public PicViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
