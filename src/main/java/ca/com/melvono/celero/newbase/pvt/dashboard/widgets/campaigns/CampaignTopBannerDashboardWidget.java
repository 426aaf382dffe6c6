/*
 * Supplies the dashboard slot for the top campaign banner. The container id comes from
 * R.id.top_campaign_banner_dashboard_widget, and each fragment() call builds a new
 * BannerCampaignFragment for CampaignPosition.DASHBOARD_TOP.
 */
package ca.com.melvono.celero.newbase.pvt.dashboard.widgets.campaigns;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignPosition;
import ca.com.melvono.celero.newbase.components.campaigns.banner.BannerCampaignFragment;
import ca.com.melvono.celero.newbase.pvt.dashboard.widgets.DashboardWidget;

public class CampaignTopBannerDashboardWidget implements DashboardWidget {
    @Override
    public int widgetId() {
        return R.id.top_campaign_banner_dashboard_widget;
    }

    @Override
    public NewBaseFragment fragment() {
        return BannerCampaignFragment.newInstance(CampaignPosition.DASHBOARD_TOP);
    }
}
