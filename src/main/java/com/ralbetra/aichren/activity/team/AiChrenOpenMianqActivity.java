/*
 * Lets a user apply for 面签 authority. onCreate shows the member's profile from the "aichren" extra
 * as list rows, and four ImageViews hold the required photos. Each of those views keeps its photo
 * address as a String in the R.id.bitmap_tag view tag. Tapping an empty photo opens the picker,
 * tapping a filled one opens an action dialog, and tapping the school text fetches schools for the
 * superior's user id. Submit reads the four tags and selectedSchoolId, checks them in a fixed
 * order, and sends openMqAuthority with a loading dialog shown only when every check passes.
 */
package com.ralbetra.aichren.activity.team;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.adapter.OptionItem;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.AcrInfoDetails;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.ralbetra.aichren.widget.PhotoPickDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请面签
 */
public class AiChrenOpenMianqActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Profile from the "aichren" extra. When it is null the list stays empty, but submit and the
     * school lookup still read its user ids.
     */
    private AcrInfoDetails detail;

    /**
     * Holds the open picker so showPhotoDialog can dismiss it before creating the next one.
     */
    private PhotoPickDialog dialog;

    private ListView listView;
    private com.ralbetra.aichren.adapter.MessageListAdapter adapter;
    /**手持证件照*/
    private ImageView holdIdCardView;
    /**身份证反面*/
    private ImageView idCardBackView;
    /**门牌号*/
    private ImageView doorPlateView;
    /**宿舍照*/
    private ImageView roomInteriorView;
    /**申请*/
    private Button submitButton;

    /**学校*/
    TextView schoolView;
    /**
     * Submit refuses to send while this is empty.
     */
    String selectedSchoolId = "";

    /** 记录图片地址并显示，地址为空时清除图片 */
    static void setImage(ImageView view, String url) {
        // Storing "" instead of null keeps the tag a String, which onClick casts and treats as "no
        // photo" when empty. Example: setImage(view, null) leaves tag "" and a blank image, so the
        // next tap on that view opens the picker.
        view.setTag(R.id.bitmap_tag, url == null ? "" : url);
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
        } else {
            // Non-empty addresses load through Universal Image Loader, cached in memory and on
            // disk so showing the same address again avoids a new fetch.
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.cacheInMemory(true);
            builder.cacheOnDisk(true);
            ImageLoader.getInstance().displayImage(url, view, builder.build());
        }
    }

    /**
     * showPhotoDialog is private, so this static entry lets other classes in the package open the
     * picker for a given view id.
     */
    static void openImagePicker(AiChrenOpenMianqActivity activity, int resId) {
        activity.showPhotoDialog(resId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acr_mianqian);
        setTitle(R.string.mianqian_title);
        // The extra must be an AcrInfoDetails or absent, or the cast throws.
        detail = (AcrInfoDetails) getIntent().getSerializableExtra("aichren");
        listView = (ListView) findViewById(R.id.listView1);
        holdIdCardView = (ImageView) findViewById(R.id.image_hold_idcard);
        idCardBackView = (ImageView) findViewById(R.id.image_idcard_back);
        doorPlateView = (ImageView) findViewById(R.id.image_door_plate);
        roomInteriorView = (ImageView) findViewById(R.id.image_room_interior);
        submitButton = (Button) findViewById(R.id.button_submit);
        schoolView = (TextView) findViewById(R.id.text_school);

        ScrollView scrollView = (ScrollView) findViewById(R.id.scroller);
        // Starts the form scrolled to the top.
        scrollView.smoothScrollTo(0, 0);

        holdIdCardView.setOnClickListener(this);
        idCardBackView.setOnClickListener(this);
        doorPlateView.setOnClickListener(this);
        roomInteriorView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        schoolView.setOnClickListener(this);

        adapter = new com.ralbetra.aichren.adapter.MessageListAdapter(this);
        listView.setAdapter(adapter);
        if (detail != null) {
            // Rows are built only when detail exists, and every row passes "" and false as its
            // last two arguments.
            List<OptionItem> items = new ArrayList<OptionItem>();
            items.add(new OptionItem("ID(爱创码)", detail.getUserid(), "", false));
            items.add(new OptionItem("姓名", detail.getRealname(), "", false));
            items.add(new OptionItem("职位", "爱创人", "", false));
            items.add(new OptionItem("手机", detail.getTelphone(), "", false));
            // The boolean flag is shown as 可面签 when true and 不可面签 when false.
            items.add(new OptionItem("面签权限", detail.isIsMianqian() ? "可面签" : "不可面签", "", false));
            String upname = detail.getUpname();
            String uptel = detail.getUptel();
            // An empty superior name becomes "", so with a phone only the text reads "(phone)".
            if (TextUtils.isEmpty(upname))
                upname = "";
            if (!TextUtils.isEmpty(uptel)) {
                upname = upname + "(" + uptel + ")";
            }
            items.add(new OptionItem("我的上级", upname, "", false));
            items.add(new OptionItem("支付宝", detail.getAliaccount(), "", false));
            items.add(new OptionItem("身份证号", detail.getUsercard(), "", false));
            items.add(new OptionItem("所在学校", detail.getSchoolname(), "", false));

            adapter.setItems(items);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Checks run in this order: school, then hand-held ID, ID back, door plate and room
        // interior. The first gap shows one toast and stops. Example: with a school chosen and
        // every photo set except the door plate, only 请上传宿舍照带门牌号照片 appears and no request is sent.
        if (id == R.id.button_submit) {
            String holdId = (String) holdIdCardView.getTag(R.id.bitmap_tag);
            String backId = (String) idCardBackView.getTag(R.id.bitmap_tag);
            String plate = (String) doorPlateView.getTag(R.id.bitmap_tag);
            String interior = (String) roomInteriorView.getTag(R.id.bitmap_tag);
            if (TextUtils.isEmpty(selectedSchoolId)) {
                UiUtil.showToast(this, "请选择所管辖的学校", Toast.LENGTH_SHORT);
            } else if (TextUtils.isEmpty(holdId)) {
                UiUtil.showToast(this, "请上传手持身份证照片", Toast.LENGTH_SHORT);
            } else if (TextUtils.isEmpty(backId)) {
                UiUtil.showToast(this, "请上传身份证反面照片", Toast.LENGTH_SHORT);
            } else if (TextUtils.isEmpty(plate)) {
                UiUtil.showToast(this, "请上传宿舍照带门牌号照片", Toast.LENGTH_SHORT);
            } else if (TextUtils.isEmpty(interior)) {
                UiUtil.showToast(this, "请上传宿舍内照带高低床和电脑桌", Toast.LENGTH_SHORT);
            } else {
                LoadingDialogs.showLoading(AiChrenOpenMianqActivity.this, "");
                // The four tag strings are sent as the photo values, alongside the applicant's
                // user id and the chosen school id.
                HttpRequest.openMqAuthority(detail.getUserid(), selectedSchoolId, holdId, backId, plate, interior, new MianqSubmitCallBack(AiChrenOpenMianqActivity.this, new MianqStringTypeReference(AiChrenOpenMianqActivity.this)));
            }

        } else if (v instanceof ImageView) {
            String tag = (String) v.getTag(R.id.bitmap_tag);
            /*没有图片时，点击上传图片*/
            if (TextUtils.isEmpty(tag)) {
                // An empty tag opens the picker for this view's id. A filled tag opens the action
                // dialog with the id and the current address.
                showPhotoDialog(id);
            } else {
                new MianqImageActionDialog(AiChrenOpenMianqActivity.this, AiChrenOpenMianqActivity.this, id, tag).show();
            }
        } else if (id == R.id.text_school) {
            LoadingDialogs.showLoading(this, "");
            // Schools are requested for the superior's user id (getUpuserid), not the applicant's.
            HttpRequest.getOwnSchools(detail.getUpuserid(), new SchoolListCallBack(this,new MianqSchoolTypeReference(this)));
        }
    }

    private void showPhotoDialog(int resId) {
        // Dismisses any earlier picker so only one is open and the field tracks the latest.
        if (dialog != null) {
            dialog.dismissDialog();
        }
        dialog = new MianqImageLoader(AiChrenOpenMianqActivity.this, AiChrenOpenMianqActivity.this, resId);
        dialog.show();
    }
}
