/*
 * Describes one exchange option with rate, type, available amount and multiply and divide strings,
 * and supplies its title as the SelectPopup item text.
 */
package com.quadetix.xj.bean;

import com.quadetix.xj.dialog.SelectPopup;

public class WalletExchangeDownBean extends SelectPopup.SelectItemBean{

    public String rate;
    public String rateStr;
    public String title;
    public int type;
    public String availableAmount;
    public String multiply;
    public String divide;

    @Override
    public String getText() {
        return title;
    }
}
