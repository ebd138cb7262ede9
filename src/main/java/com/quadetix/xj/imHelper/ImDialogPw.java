/*
 * A payment password dialog that cannot be cancelled. The constructor inflates the layout and
 * caches its views. When the PasswordView reports that every digit has been entered, the password
 * is handed to the iDialogPw callback. Builder creates the dialog up front and lets callers set
 * the amount, hide the payment-type section for transfers and attach the listener; build then
 * returns that same instance.
 */
package com.quadetix.xj.imHelper;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quadetix.xj.R;
import com.quadetix.xj.customize.PasswordView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class ImDialogPw extends Dialog {


    /**
     * Raw amount string read only by setData; Builder.setMoney does not store into it.
     */
    public String money;
    private TextView tvMoney;
    private PasswordView pvCode;
    public IDialogPw iDialogPw;

    private View payTypeLayout;
    private View divider;
    private View transactionTypeText;

    public enum TransactionType {
        RedPackage, //红包
        TransferAccount //转账
    }

    public interface IDialogPw {
        void dialogPw(String password);
    }

    public ImDialogPw(Context context) {
        super(context, R.style.custom_dialog_style);
        setContentView(R.layout.dialog_im_pw);
        // The back key cannot dismiss the dialog, so the close icon is the user's way out.
        setCancelable(false);

        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        pvCode = findViewById(R.id.pv_code);

        payTypeLayout = findViewById(R.id.payTypeLayout);
        divider = findViewById(R.id.divider);
        transactionTypeText = findViewById(R.id.transactionTypeText);

        tvMoney = findViewById(R.id.tv_money);
        pvCode.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordComplete() {
                // iDialogPw must be set, for example through Builder.setListener, before the last
                // digit is typed, or this call throws.
                iDialogPw.dialogPw(pvCode.getPassword());
            }

            @Override
            public void keyEnterPress(String password, boolean afterVerify) {

            }

            @Override
            public void passwordChange(String password) {

            }
        });

    }

    /**
     * Formats money to four decimals with a currency prefix: for example, "12.5" becomes ¥12.5000.
     * Null or empty money leaves the text unchanged, and a non-numeric string makes the BigDecimal
     * constructor throw.
     */
    public void setData() {
        if (!TextUtils.isEmpty(money)) {
            DecimalFormat df = new DecimalFormat("0.0000");
            String format = df.format(new BigDecimal(money));
            tvMoney.setText("¥" + format);
        }
    }


    public static class Builder {
        private final ImDialogPw dialogPw;

        public Builder(Context context) {
            dialogPw = new ImDialogPw(context);
        }

        /**
         * Unlike setData, this writes the four-decimal amount without the ¥ prefix, so "3" shows
         * 3.0000. A non-numeric string throws here as well.
         */
        public Builder setMoney(String money) {
            if (TextUtils.isEmpty(money)) {
                return this;
            }
            DecimalFormat df = new DecimalFormat("0.0000");
            String format = df.format(new BigDecimal(money));
            dialogPw.tvMoney.setText(format);
            return this;
        }

        public Builder setTransactionType(TransactionType transactionType) {
            // Only TransferAccount changes anything; RedPackage leaves the three views as the
            // layout defines them.
            if (transactionType == TransactionType.TransferAccount) {
                dialogPw.transactionTypeText.setVisibility(View.GONE);
                dialogPw.payTypeLayout.setVisibility(View.GONE);
                dialogPw.divider.setVisibility(View.GONE);
            }

            return this;
        }

        public Builder setListener(IDialogPw iDialogPw) {
            dialogPw.iDialogPw = iDialogPw;
            return this;
        }

        public ImDialogPw build() {
            return dialogPw;
        }
    }
}
