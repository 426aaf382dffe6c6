/*
 * Supplies the dashboard slot for the bottom campaign banner. The container id comes from
 * R.id.bottom_campaign_banner_dashboard_widget, and each fragment() call builds a new
 * BannerCampaignFragment for CampaignPosition.DASHBOARD_BOTTOM.
 */
package ca.com.melvono.celero.newbase.pvt.dashboard.widgets.campaigns;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignPosition;
import ca.com.melvono.celero.newbase.components.campaigns.banner.BannerCampaignFragment;
import ca.com.melvono.celero.newbase.pvt.dashboard.widgets.DashboardWidget;

public class CampaignBottomBannerDashboardWidget implements DashboardWidget {
    @Override
    public int widgetId() {
        return R.id.bottom_campaign_banner_dashboard_widget;
    }

    @Override
    public NewBaseFragment fragment() {
        return BannerCampaignFragment.newInstance(CampaignPosition.DASHBOARD_BOTTOM);
    }
}
