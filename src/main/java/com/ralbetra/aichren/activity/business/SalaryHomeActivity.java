/*
 * Shows the salary summary for one month: totals, grants, deductions, and lists of floats and
 * refunds. onCreate finds every view, attaches the adapters and click handlers, and sends the
 * first request through loadHome with an empty date and refresh true. Choosing another month calls
 * loadHome with the normalized month and refresh false. bindHome copies the loaded salaryHome into
 * the views, and its updateDate flag decides whether the chooser's date is also set. Tapping a
 * summary row opens the matching detail screen with a type code and the chooser's date, and
 * tapping a float row opens that float's detail.
 */
package com.ralbetra.aichren.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.adapter.SalaryAdapter;
import com.ralbetra.aichren.adapter.SalaryOrderAdapter;
import com.ralbetra.aichren.util.DateUtils;
import com.ralbetra.aichren.util.MoneyUtils;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.SalaryHome;
import com.ralbetra.aichren.model.SalaryHomeTotalFloatList;
import com.ralbetra.aichren.widget.DateChangeListener;
import com.ralbetra.aichren.widget.DecreaseDateChoose;
import com.ralbetra.aichren.widget.LoadingDialogs;

import java.util.Calendar;

/**
 * 商务-薪资
 * 
 */
public class SalaryHomeActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, DateChangeListener {

	/**
	 * Each view shows one value of salaryHome as bindHome sets it: amounts pass through
	 * MoneyUtils.formatAmount, while counts and the send rate are shown as given.
	 */
	TextView totalSalaryView, salaryView, featPriceView, sendRateView,
			realPayView, totalDeductView, selfCreditCountView,
			selfCreditGrantView, authCountView, authGrantView,
			totalGrantView, nonAuthOrderDeductView,
			alAuthOrderDeductView, nonAuthBillDeductView,
			alAuthBillDeductView, nonAuthCashDeductView,
			alAuthCashDeductView,
			totalFloatView,
			totalRefundView;
	private ListView floatListView;
	private ListView refundListView;
	/**
	 * Null until a loaded response is stored; bindHome dereferences it without a check, so it must
	 * be set before bindHome runs.
	 */
	SalaryHome salaryHome = null;
	/**
	 * Holds the month on display, and its getDate is what every detail screen opened from onClick
	 * receives.
	 */
	DecreaseDateChoose dateChoose;

	SalaryOrderAdapter refundAdapter;
	SalaryAdapter floatAdapter;

	// Fills the views from the loaded salary data; updateDate also sets the chooser's current date.
	static void bindHome(SalaryHomeActivity activity, boolean updateDate) {
		// Only when updateDate is true does the chooser get a date; otherwise it keeps whatever
		// onDateChanged set.
		if (updateDate) {
			// An empty server time falls back to today's date as yyyy-MM-dd, the form setNowDate parses.
			if (!TextUtils.isEmpty(activity.salaryHome.getCurrentTime())) {
				activity.dateChoose.setNowDate(activity.salaryHome.getCurrentTime());
			} else {
				String now = DateUtils.formatWith(Calendar.getInstance().getTime(), DateUtils.dateFormat);
				activity.dateChoose.setNowDate(now);
			}
		}
		// A non-empty total mark text is shown in place of the formatted total salary; the salary
		// view below follows the same rule with the salary mark and total pay.
		if (TextUtils.isEmpty(activity.salaryHome.getTotalMark())) {
			activity.totalSalaryView.setText(MoneyUtils.formatAmount(activity.salaryHome.getTotalSalary()));
		} else {
			activity.totalSalaryView.setText(activity.salaryHome.getTotalMark());
		}
		if (TextUtils.isEmpty(activity.salaryHome.getSalaryMark())) {
			activity.salaryView.setText(MoneyUtils.formatAmount(activity.salaryHome.getTotalPay()));
		} else {
			activity.salaryView.setText(activity.salaryHome.getSalaryMark());
		}
		activity.featPriceView.setText(MoneyUtils.formatAmount(activity.salaryHome.getFeatPrice()));
		// The send rate and the two counts are set as raw strings without amount formatting.
		activity.sendRateView.setText(activity.salaryHome.getSendRate());
		activity.realPayView.setText(MoneyUtils.formatAmount(activity.salaryHome.getRealPay()));
		activity.totalDeductView.setText(MoneyUtils.formatAmount(activity.salaryHome.getTotalDeduct()));
		activity.selfCreditCountView.setText(activity.salaryHome.getSelfCreditCount());
		activity.selfCreditGrantView.setText(MoneyUtils.formatAmount(activity.salaryHome.getSelfCreditGrant()));
		activity.authCountView.setText(activity.salaryHome.getAuthCount());
		activity.authGrantView.setText(MoneyUtils.formatAmount(activity.salaryHome.getAuthGrant()));
		activity.totalGrantView.setText(MoneyUtils.formatAmount(activity.salaryHome.getTotalGrant()));
		activity.nonAuthOrderDeductView.setText(MoneyUtils.formatAmount(activity.salaryHome.getNonAuthOrderDeduct()));
		activity.nonAuthBillDeductView.setText(MoneyUtils.formatAmount(activity.salaryHome.getNonAuthBillDeduct()));
		activity.nonAuthCashDeductView.setText(MoneyUtils.formatAmount(activity.salaryHome.getNonAuthCashDeduct()));
		activity.alAuthOrderDeductView.setText(MoneyUtils.formatAmount(activity.salaryHome.getAlAuthOrderDeduct()));
		activity.alAuthBillDeductView.setText(MoneyUtils.formatAmount(activity.salaryHome.getAlAuthBillDeduct()));
		activity.alAuthCashDeductView.setText(MoneyUtils.formatAmount(activity.salaryHome.getAlAuthCashDeduct()));
		activity.totalFloatView.setText(MoneyUtils.formatAmount(activity.salaryHome.getTotalFloat()));
		activity.totalRefundView.setText(MoneyUtils.formatAmount(activity.salaryHome.getTotalRefund()));
		// Both lists are handed to their adapters on every bind, so each load brings the refund
		// and float lists up to date.
		activity.refundAdapter.setOrders(activity.salaryHome.getRefundList());
		activity.floatAdapter.setItems(activity.salaryHome.getSalaryList());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_salary_home);
		setTitle(R.string.title_salary);

		final ScrollView scrollView = (ScrollView) findViewById(R.id.business_home_scroll_view);
		scrollView.smoothScrollTo(0, 0);

		dateChoose = (DecreaseDateChoose) findViewById(R.id.salary_date_choose);
		this.totalSalaryView = (TextView) findViewById(R.id.subsidy_total_amount);
		this.salaryView = (TextView) findViewById(R.id.subsidy_month_salary);
		this.featPriceView = (TextView) findViewById(R.id.subsidy_feat_price);
		this.sendRateView = (TextView) findViewById(R.id.subsidy_send_rate);
		this.realPayView = (TextView) findViewById(R.id.subsidy_real_pay);
		this.totalDeductView = (TextView) findViewById(R.id.subsidy_total_deduct);
		this.selfCreditCountView = (TextView) findViewById(R.id.sr_subsidy_self_credit);
		this.selfCreditGrantView = (TextView) findViewById(R.id.tv_sr_subsidy_self_credit);
		this.authCountView = (TextView) findViewById(R.id.tv_sr_subsidy_auth_count);
		this.authGrantView = (TextView) findViewById(R.id.tv_sr_subsidy_auth);
		this.totalGrantView = (TextView) findViewById(R.id.tv_sr_total_subsidy);
		this.nonAuthOrderDeductView = (TextView) findViewById(R.id.tv_sr_pushmoney__order_nonauth_deduct);
		this.nonAuthBillDeductView = (TextView) findViewById(R.id.tv_sr_pushmoney__bill_nonauth_deduct);
		this.nonAuthCashDeductView = (TextView) findViewById(R.id.tv_sr_pushmoney_cash_nonauth_deduct);
		this.alAuthOrderDeductView = (TextView) findViewById(R.id.tv_sr_pushmoney_order_already_deduct);
		this.alAuthBillDeductView = (TextView) findViewById(R.id.tv_sr_pushmoney_bill_already_deduct);
		this.alAuthCashDeductView = (TextView) findViewById(R.id.tv_sr_pushmoney_cash_already_deduct);
		this.totalFloatView = (TextView) findViewById(R.id.tv_sr_total_float);
		this.totalRefundView = (TextView) findViewById(R.id.tv_sr_total_refund);
		this.floatListView = (ListView) findViewById(R.id.salary_float_list_view);
		this.refundListView = (ListView) findViewById(R.id.salary_refund_list_view);

		refundAdapter = new SalaryOrderAdapter(this);
		refundListView.setAdapter(refundAdapter);

		floatAdapter = new SalaryAdapter(this);
		floatListView.setAdapter(floatAdapter);

		// Month changes from the chooser arrive in onDateChanged.
		dateChoose.setDateChanged(this);
		// Every selector row registered here is dispatched by its id in onClick.
		findViewById(R.id.tv_sr_total_float_selector).setOnClickListener(this);
		findViewById(R.id.tv_sr_total_refund_selector).setOnClickListener(this);
		
		findViewById(R.id.tv_sr_total_grant_selector).setOnClickListener(this);
		findViewById(R.id.tv_sr_total_auth_selector).setOnClickListener(this);
		
		
		
		findViewById(R.id.tv_sr_pushmoney__order_nonauth_deduct_selector).setOnClickListener(this);
		findViewById(R.id.tv_sr_pushmoney__order_already_deduct_selector).setOnClickListener(this);
		
		findViewById(R.id.tv_sr_pushmoney_cash_nonauth_deduct_selector).setOnClickListener(this);
		findViewById(R.id.tv_sr_pushmoney_cash_already_deduct_selector).setOnClickListener(this);
		
		findViewById(R.id.tv_sr_pushmoney_bill_nonauth_deduct_selector).setOnClickListener(this);
		findViewById(R.id.tv_sr_pushmoney_bill_already_deduct_selector).setOnClickListener(this);
		
		// Only the float list gets an item listener; refund rows do not respond to taps.
		floatListView.setOnItemClickListener(this);

		// The first load sends an empty date rather than a month, and refresh true, while month
		// changes send false.
		loadHome("", true);
	}

	/**
	 * Shows a loading dialog before each request; the callback gets this activity, a type
	 * reference built from it, and the refresh flag.
	 */
	private void loadHome(String date, boolean refresh) {
		LoadingDialogs.showLoading(this, "");
		HttpRequest.getXinZiHome(date, new SalaryHomeCallBack(this,
				new SalaryHomeTypeReference(this), refresh));
	}

	@Override
	public final void onDateChanged(String date) {
		// The chooser's date is updated before loading, so getDate in onClick matches the month
		// being fetched; the request sends the normalized month.
		dateChoose.setDate(date);

		loadHome(DateUtils.normalizeChineseMonth(date), false);
	}

	@Override
	public void onClick(View v) {
		
		// Stays null for any unlisted id, and then nothing is started.
		Intent intent = null;
		final int id = v.getId();
		switch (id) {
		// The two grant rows open the subsidy screen with type fast_credit or mian_qian.
		case R.id.tv_sr_total_grant_selector:
			intent = new Intent(this, BusinessSubsidyActivity.class);
			intent.putExtra("type", "fast_credit");
			intent.putExtra("date", dateChoose.getDate());
			break;
		case R.id.tv_sr_total_auth_selector:
			intent = new Intent(this, BusinessSubsidyActivity.class);
			intent.putExtra("type", "mian_qian");
			intent.putExtra("date", dateChoose.getDate());
			break;
		// The float and refund rows open SalaryFloatRefundActivity, whose from extra picks which
		// list it shows.
		case R.id.tv_sr_total_float_selector:
			intent = new Intent(this, SalaryFloatRefundActivity.class);
			intent.putExtra("from", "float");
			intent.putExtra("date", dateChoose.getDate());
			break;
		case R.id.tv_sr_total_refund_selector:
			intent = new Intent(this, SalaryFloatRefundActivity.class);
			intent.putExtra("from", "refund");
			intent.putExtra("date", dateChoose.getDate());
			break;
		// Deduction rows open the push-money screen with a type code: the order rows map to
		// order_*, the cash rows to cash_* and the bill rows to loan_*, with _none for the
		// non-auth rows and _already for the already rows.
		case R.id.tv_sr_pushmoney__order_nonauth_deduct_selector:
			intent = new Intent(this, BusinessPushMoneyActivity.class);
			intent.putExtra("type", "order_none");
			intent.putExtra("date", dateChoose.getDate());
			break;
		case R.id.tv_sr_pushmoney__order_already_deduct_selector:
			intent = new Intent(this, BusinessPushMoneyActivity.class);
			intent.putExtra("type", "order_already");
			intent.putExtra("date", dateChoose.getDate());
			break;
		case R.id.tv_sr_pushmoney_cash_nonauth_deduct_selector:
			intent = new Intent(this, BusinessPushMoneyActivity.class);
			intent.putExtra("type", "cash_none");
			intent.putExtra("date", dateChoose.getDate());
			break;
		case R.id.tv_sr_pushmoney_cash_already_deduct_selector:
			intent = new Intent(this, BusinessPushMoneyActivity.class);
			intent.putExtra("type", "cash_already");
			intent.putExtra("date", dateChoose.getDate());
			break;
		case R.id.tv_sr_pushmoney_bill_nonauth_deduct_selector:
			intent = new Intent(this, BusinessPushMoneyActivity.class);
			intent.putExtra("type", "loan_none");
			intent.putExtra("date", dateChoose.getDate());
			break;
		case R.id.tv_sr_pushmoney_bill_already_deduct_selector:
			intent = new Intent(this, BusinessPushMoneyActivity.class);
			intent.putExtra("type", "loan_already");
			intent.putExtra("date", dateChoose.getDate());
			break;
		default:
			break;
		}
		if (intent != null) {
			startActivity(intent);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A missing item or an empty id shows a toast saying the detail id could not be obtained,
		// instead of opening the detail screen.
		final SalaryHomeTotalFloatList f = floatAdapter.itemAt(position);
		if (f != null && !TextUtils.isEmpty(f.getId())) {
			Intent intent = new Intent(this,
					SalaryFloatDetailActivity.class);
			intent.putExtra("float_id", f.getId());
			startActivity(intent);
		} else {
			UiUtil.showToast(this, "获取详情ID失败！", Toast.LENGTH_SHORT);
		}
	}

}
