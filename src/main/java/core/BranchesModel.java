/*
 * Fetches the branch list for one input. requestBranches wraps the input's extended properties in
 * an empty-body request and merges its extra headers. Once NetworkService supplies the API object,
 * it runs fetchBranches as a task reported to a BranchesCallback built around this model.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class BranchesModel extends BaseModel {
	public final BranchesListener listener;

	public interface BranchesListener {
		void onBranchesSuccess (Response<ResponseBranches> response);
		void onBranchesFailed (String tag, ErrorObj error);
	}

	public BranchesModel(BranchesListener listener) {
		this.listener = listener;
	}

	public final void requestBranches(BaseInput input) {
		BaseModelInterface<ResponseBranches> bmi = new BranchesCallback(this);
		RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
		HashMap mHeaderMap = mergeMaps(null, input.getCustomExtraHeaders());
		// Passes true as the flag, where every other model in these files passes false.
		NetworkService.getInstance().createWithCallback(mHeaderMap, true,
				api -> {
					Call<ResponseBranches> c = api.fetchBranches(request);
					executeTask(input.getComponentTag(), c, bmi);
				});
	}
}
