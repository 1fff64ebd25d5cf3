/*
 * Runs the add-member flow as a chain of child activities keyed by request code. Step 1 checks an
 * ID card number and returns a Customer, step 2 checks that customer's phone, and step 3 opens the
 * member form with the customer and school. Any result other than RESULT_OK cancels and closes the
 * whole chain.
 */
package com.ralbetra.aichren.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.model.Customer;
import com.ralbetra.aichren.model.School;
import com.ralbetra.aichren.model.User;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.util.UserManager;

public class TeamAddActivity extends BaseActivity {

	private School school;
	private Customer customer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final User user = UserManager.loadUser();
		// A frozen user is turned away at once; a null user counts as not frozen and continues.
		if (user != null && "yes".equals(user.getIsfrozen())) {
			UiUtil.showToast(TeamAddActivity.this, "账户冻结,无法操作", Toast.LENGTH_SHORT);
			finish();
		} else {
			/* 先检验用户身份证号码 */
			Intent intent = new Intent(TeamAddActivity.this, TeamAddUsercardCheckActivity.class);
			startActivityForResult(intent, 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Step 1's result must carry the "customer_item" extra, whose phone number starts step
			// 2.
			if (requestCode == 1 && data != null) {
				customer = (Customer) data.getSerializableExtra("customer_item");
				Intent intent = new Intent(TeamAddActivity.this, TeamAddPhoneCheckActivity.class);
				intent.putExtra("phone", customer.getPhonenumber());
				startActivityForResult(intent, 2);
			} else if (requestCode == 2) {
				/* 填写基本信息 */
				Intent intent = new Intent(TeamAddActivity.this, TeamAddMemberActivity.class);
				intent.putExtra("school", school);
				intent.putExtra("customer_item", customer);
				// The same customer object from step 1 reaches the member form.
				startActivityForResult(intent, 3);
			} else if (requestCode == 3) {
				// The member form added the member, so the chain ends with RESULT_OK.
				setResult(RESULT_OK);
				finish();
			}
		} else {
			setResult(RESULT_CANCELED);
			finish();
		}
	}
}
