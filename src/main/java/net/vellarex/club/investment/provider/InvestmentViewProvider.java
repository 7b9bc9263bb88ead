/*
 * Provider that reports InvestmentView as its view class; init does nothing, so no setup call is
 * needed before asking for the class.
 */
package net.vellarex.club.investment.provider;

import android.content.Context;

import net.vellarex.club.commoninvestment.provider.IInvestmentViewProvider;
import net.vellarex.club.investment.widget.InvestmentView;

public class InvestmentViewProvider implements IInvestmentViewProvider<InvestmentView> {

    @Override
    public void init(Context context) {
    }

    @Override
    public Class<InvestmentView> getInvestmentViewClass() {
        return InvestmentView.class;
    }
}
