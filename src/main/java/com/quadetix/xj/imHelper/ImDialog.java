/*
 * Attached popup menu whose layout holds four clickable rows. init wires each row so that a tap
 * forwards that row's view id to the iClickPosition callback. The popup also supplies its own
 * background drawable.
 */
package com.quadetix.xj.imHelper;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ResourceUtils;
import com.quadetix.xj.R;
import com.lxj.xpopup.core.AttachPopupView;

public class ImDialog extends AttachPopupView {

    /**
     * Must be assigned before any row is tapped, because the listener reads it at click time and a
     * null here throws.
     */
    public IClickPosition iClickPosition;

    public ImDialog(Context context) {
        super(context);
    }


    @Override
    protected void init() {
        super.init();
        setClick(R.id.ll_sao);
        setClick(R.id.ll_add);
        setClick(R.id.ll_group);
        setClick(R.id.ll_MyQrcode);
    }

    public void setClick(final int id) {
        // The view id itself, not an index, is passed as the position, so receivers compare it
        // against the R.id values.
        findViewById(id).setOnClickListener(view -> iClickPosition.clickPosition(id));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_im_pop;
    }

    @Override
    protected Drawable getPopupBackground() {
        return ResourceUtils.getDrawable(R.drawable.shape_pop);
    }

    public interface IClickPosition {
        void clickPosition(int position);
    }


}
