/*
 * Form for adding a customer to the team as a manager or an agent. onCreate reads the customer
 * from the intent, lists its fields as rows and attaches listeners to two checkboxes that keep
 * each other in the opposite state. Each photo's url is kept in its ImageView tag under R.id.tag,
 * and onClick reads those tags together with the address and the chosen superior to build a
 * TeamMember for HttpRequest.addMember. The superior list is fetched through XyjlListCallback, and
 * showImagePicker keeps at most one picker dialog open.
 */
package com.ralbetra.aichren.activity.team;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.http.parser.FieldsParser;
import com.ralbetra.aichren.model.Customer;
import com.ralbetra.aichren.model.TeamMember;
import com.ralbetra.aichren.model.XyjlDetail;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.util.UserManager;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.ralbetra.aichren.widget.PhotoPickDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class TeamAddMemberActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout infoContainer;
    CheckBox managerCheck;
    CheckBox agentCheck;
    private Button submitButton;
    TextView nameView;
    View superiorInfoRow;
    View superiorRow;
    /**
     * Set by the checkbox listeners: true after the manager box is checked, false after the agent
     * box is checked.
     */
    Boolean selfMode;

    private ImageView handheldCardImage;
    private ImageView dormDoorImage;
    private ImageView dormInnerImage;
    private ImageView idCardBackImage;
    private EditText homeAddressEdit;

    private PhotoPickDialog pickDialog;
    private Customer customer;
    /**
     * Current user's role, read once in onCreate; roles 1 and 2 change the defaults, the superior
     * lookup and the submitted upregionalid.
     */
    int role = 0;
    /**
     * Chosen direct manager; the listeners reset it to null on each check, and a manager submit
     * under role 1 needs it for its regionalid.
     */
    XyjlDetail superior;

    // Keeps the image url as the view's tag and shows the image, or clears it when empty
    static void loadImage(ImageView view, String url) {
        // A null url is stored as an empty string, so submit sees it as missing through
        // TextUtils.isEmpty.
        view.setTag(R.id.tag, url == null ? "" : url);
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
        } else {
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.cacheInMemory(true);
            builder.cacheOnDisk(true);
            ImageLoader.getInstance().displayImage(url, view, builder.build());
        }
    }

    /**
     * Static entry point that lets helper classes reach the private showImagePicker.
     */
    static void openImagePicker(TeamAddMemberActivity activity, int resId) {
        activity.showImagePicker(resId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_team_add_member);
        setTitle(R.string.title_team_add);
        // Set before the listeners are attached, so it starts false even if no box change fires.
        selfMode = false;
        role = UserManager.loadUser().getRole();
        customer = (Customer) getIntent().getSerializableExtra("customer_item");
        infoContainer = (LinearLayout) findViewById(R.id.content);
        managerCheck = (CheckBox) findViewById(R.id.manager);
        agentCheck = (CheckBox) findViewById(R.id.agent);
        submitButton = (Button) findViewById(R.id.submit);
        nameView = (TextView) findViewById(R.id.xyjl);
        superiorInfoRow = findViewById(R.id.xyjl_info_row);
        superiorRow = findViewById(R.id.xyjl_row);
        handheldCardImage = (ImageView) findViewById(R.id.handheld_card);
        dormDoorImage = (ImageView) findViewById(R.id.dorm_door);
        dormInnerImage = (ImageView) findViewById(R.id.dorm_inner);
        idCardBackImage = (ImageView) findViewById(R.id.id_card_back);
        homeAddressEdit = (EditText) findViewById(R.id.home_address);

        // Listeners go in before the setChecked calls below, so those calls run them whenever a
        // box actually changes state.
        managerCheck.setOnCheckedChangeListener(new AdminCheckedListener(this));
        agentCheck.setOnCheckedChangeListener(new AgentCheckedListener(this));

        // Role 2 is locked to manager mode: the box is checked and disabled, the agent box and
        // superior rows are hidden, and the name shows the current user.
        if (role == 2) {
            superiorRow.setVisibility(View.GONE);
            superiorInfoRow.setVisibility(View.GONE);

            managerCheck.setChecked(true);
            managerCheck.setEnabled(false);
            agentCheck.setVisibility(View.GONE);
            nameView.setText(UserManager.loadUser().getRealname());
        }
        // Every role starts in manager mode; if the box was already checked, as in the role 2
        // branch, no change event fires again.
        managerCheck.setChecked(true);
        agentCheck.setChecked(false);

        nameView.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        handheldCardImage.setOnClickListener(this);
        dormDoorImage.setOnClickListener(this);
        dormInnerImage.setOnClickListener(this);
        idCardBackImage.setOnClickListener(this);

        // Without a customer the page stays wired but shows no rows, and a later submit only shows
        // a toast.
        if (customer == null) {
            UiUtil.showToast(this, "获取上级数据失败，请重新进入此页面获取", Toast.LENGTH_SHORT);
            return;
        }

        addInfoRow("身份证", customer.getUsercard());
        addInfoRow("姓名", customer.getUsername());
        addInfoRow("电话", customer.getPhonenumber());
        addInfoRow("所在学校", customer.getSchoolname());
        addInfoRow("宿舍地址", customer.getSchoolss());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pickDialog != null) {
            pickDialog.dismissDialog();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        TeamMember member;

        if (id == R.id.submit) {
            //申请加入团队
            member = new TeamMember();
            if (customer == null) {
                UiUtil.showToast(this, "成员信息加载失败", Toast.LENGTH_SHORT);
            } else {
                member.setUsercard(customer.getUsercard());
                member.setRealname(customer.getUsername());
                member.setTelphone(customer.getPhonenumber());
                member.setId(customer.getId());
                // Type 2 means manager and 1 means agent, taken from the box state at submit time.
                member.setType(managerCheck.isChecked() ? 2 : 1);
                member.setSchoolid(customer.getSchoolid());

                // upregionalid: role 2 in manager mode takes the user's positionid; role 1 in
                // agent mode takes the user's positionid; role 1 in manager mode takes the
                // superior's regionalid and stops with a toast when none was chosen; any other
                // case leaves it unset.
                if (role == 2) {
                    if (managerCheck.isChecked()) {
                        member.setUpregionalid(UserManager.loadUser().getPositionid());
                    }
                } else if (role == 1) {
                    if (agentCheck.isChecked()) {
                        member.setUpregionalid(UserManager.loadUser().getPositionid());
                    } else if (managerCheck.isChecked()) {
                        if (superior == null) {
                            UiUtil.showToast(this, "请选择直属经理", Toast.LENGTH_SHORT);
                            return;
                        } else {
                            member.setUpregionalid(superior.getRegionalid());
                        }
                    }
                }
                // The trimmed address must be non-empty, so input made only of spaces is rejected.
                if (homeAddressEdit.getText().toString().trim().equals("")) {
                    UiUtil.showToast(this, "请输入家庭地址！", Toast.LENGTH_SHORT);
                    return;
                } else {
                    member.setFamilyaddr(homeAddressEdit.getText().toString().trim());
                }

                // Each tag holds the url set by loadImage; a view that was never loaded returns
                // null, which TextUtils.isEmpty also counts as missing.
                String handheld_card = (String) handheldCardImage.getTag(R.id.tag);
                String door_card = (String) dormDoorImage.getTag(R.id.tag);
                String inner_card = (String) dormInnerImage.getTag(R.id.tag);
                String opposite_id_card = (String) idCardBackImage.getTag(R.id.tag);

                // Only agent mode requires the four photos, checked in this order and stopping at
                // the first missing one; manager mode sends empty strings instead.
                if (agentCheck.isChecked()) {
                    if (TextUtils.isEmpty(handheld_card)) {
                        UiUtil.showToast(TeamAddMemberActivity.this, "请上传手持身份证照片", Toast.LENGTH_SHORT);
                        return;
                    }

                    if (TextUtils.isEmpty(opposite_id_card)) {
                        UiUtil.showToast(TeamAddMemberActivity.this, "请上传身份证反面照片", Toast.LENGTH_SHORT);
                        return;
                    }

                    if (TextUtils.isEmpty(door_card)) {
                        UiUtil.showToast(TeamAddMemberActivity.this, "请上传宿舍照带门牌号", Toast.LENGTH_SHORT);
                        return;
                    }

                    if (TextUtils.isEmpty(inner_card)) {
                        UiUtil.showToast(TeamAddMemberActivity.this, "请上传宿舍内照带高低床和电脑桌", Toast.LENGTH_SHORT);
                        return;
                    }

                    member.setTelauthpic(handheld_card);
                    member.setSchoolssone(door_card);
                    member.setSchoolsstwo(inner_card);
                    member.setCardotherpic(opposite_id_card);
                } else {
                    member.setTelauthpic("");
                    member.setSchoolssone("");
                    member.setSchoolsstwo("");
                    member.setCardotherpic("");
                }
                // The loading dialog is shown only after every check has passed, so an early
                // return leaves none open.
                LoadingDialogs.showLoading(TeamAddMemberActivity.this, "");
                HttpRequest.addMember(member, new AddTeamMemberCallBack(this));
            }
        } else if (id == R.id.xyjl) {
            //直属上级
            if (role == 1) {
                if (managerCheck.isChecked()) {
                    XyjlListCallback callBack = new XyjlListCallback(this, new FieldsParser(XyjlDetail.class, true));
                    HttpRequest.getXyjlsByRegionalid(UserManager.loadUser().getPositionid(), callBack);
                }
            }
        } else {
            // Any other ImageView click: with no stored url the picker opens, otherwise a preview
            // dialog offers actions for the current image.
            if (v instanceof ImageView) {
                String image = (String) v.getTag(R.id.tag);
                if (TextUtils.isEmpty(image)) {
                    showImagePicker(id);
                } else {
                    new MemberImageActionDialog(this, this, id, image).show();
                }
            }
        }
    }

    private void showImagePicker(int resId) {
        // Dismissing the previous picker keeps only one open; the same field is dismissed again in
        // onDestroy.
        if (pickDialog != null) {
            pickDialog.dismissDialog();
        }
        pickDialog = new MemberImageLoader(this, this, resId);
        pickDialog.show();
    }

    private void addInfoRow(String label, String value) {
        // Inflating with attachToRoot false and then calling addView appends rows in call order
        // with the container's layout params.
        View item = getLayoutInflater().inflate(R.layout.item_apply_xyjl_list, infoContainer, false);
        ((TextView) item.findViewById(R.id.label)).setText(label);
        ((TextView) item.findViewById(R.id.value)).setText(value);

        infoContainer.addView(item);
    }
}
