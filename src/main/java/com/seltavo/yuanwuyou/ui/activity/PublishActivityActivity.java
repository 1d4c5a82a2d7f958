/*
 * Form screen for setting up an event: initView registers this activity as click listener on the
 * title buttons, four date fields, a time-slot field and two option groups, and widgetClick
 * switches on the clicked view's id. Each date field lazily builds a c_2 through b_2, caches it in
 * its own field and calls k() on it at each tap. Its callback passes the chosen Date through
 * com.xuexiang.xutil.b.b_2.a and writes the result into that field's TextView. The time-slot field
 * builds a new object through a_2 on every tap over the cached timeSlots. Option groups hold their
 * choice only in button styling, and publish opens SuccessPublishActivity.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.base.util.TimeSlotProvider;
import com.xuexiang.xui.widget.picker.a.c_2;
import com.xuexiang.xui.widget.picker.a.g.a_2;
import com.xuexiang.xui.widget.picker.a.g.b_2;
import com.xuexiang.xui.widget.picker.a.h.e;
import com.xuexiang.xui.widget.picker.a.h.f;
import com.xuexiang.xui.widget.picker.a.h.g;

import java.util.Date;

public class PublishActivityActivity extends BaseActivity {

    private View topActionBar;
    private TextView titleView;
    private TextView previewButton;
    private TextView publishButton;
    private TextView startBmView;
    private TextView endBmView;
    private TextView startActivityView;
    private TextView endActivityView;
    private TextView timeSetView;
    private TextView mfButton;
    private TextView zfButton;
    private TextView bfmfButton;
    private TextView xsButton;
    private TextView xxButton;

    /**
     * Each of these four fields starts null and is filled by its own show method on the first tap
     * of its date field. After that the same instance is reused, so later taps do not rebuild it.
     */
    private c_2 startBmPicker;
    private c_2 endBmPicker;
    private c_2 startActivityPicker;
    private c_2 endActivityPicker;
    /**
     * Filled once by TimeSlotProvider.getTimeSlots(15) on the first tap of tv_time_set and then
     * kept. The index the selection callback receives is read straight out of this array.
     */
    private String[] timeSlots;

    @Override
    protected int getLayoutId() {
        // initView's lookups of top_actionbar and the tv_ ids assume they exist in this layout. A
        // missing id would give null, and the first setter call on it would throw
        // NullPointerException.
        return R.layout.activity_publish_activity;
    }

    @Override
    protected void initView() {
        topActionBar = this.findViewById(R.id.top_actionbar);
        // The title, preview and publish views are looked up inside topActionBar rather than the
        // whole window, so their ids only need to be unique within that bar.
        titleView = topActionBar.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("发文章");
        titleView.setTextColor(getResources().getColor(R.color.black));
        //设置中间文字的字体样式
        Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        titleView.setTypeface(typeface);

//        预览按钮
        previewButton = topActionBar.findViewById(R.id.title_preview);
        previewButton.setTextSize(15);
        previewButton.setText("预览");
        previewButton.setTextColor(getResources().getColor(R.color.text_color1F81E5blue));
        //设置右边文字的字体样式
        Typeface typeface2 = Typeface.defaultFromStyle(Typeface.BOLD);
        previewButton.setTypeface(typeface2);
        // Preview and publish both register this activity as their listener. What a click does is
        // decided by the id cases in widgetClick.
        previewButton.setOnClickListener(this);

//        发布按钮
        publishButton = topActionBar.findViewById(R.id.title_publish);
        publishButton.setTextSize(15);
        publishButton.setText("发布");
        publishButton.setTextColor(getResources().getColor(R.color.text_color1F81E5blue));
        //设置右边文字的字体样式
        Typeface typeface3 = Typeface.defaultFromStyle(Typeface.BOLD);
        publishButton.setTypeface(typeface3);
        publishButton.setOnClickListener(this);

        // The date, time-slot and option views come from the activity layout itself rather than
        // from topActionBar, and each one registers this activity as its click listener.
        startBmView = findView(R.id.tv_start_time_bm);
        startBmView.setOnClickListener(this);
        endBmView = findView(R.id.tv_end_time_bm);
        endBmView.setOnClickListener(this);
        startActivityView = findView(R.id.tv_start_time_activity);
        startActivityView.setOnClickListener(this);
        endActivityView = findView(R.id.tv_end_time_activity);
        endActivityView.setOnClickListener(this);
        timeSetView = findView(R.id.tv_time_set);
        timeSetView.setOnClickListener(this);
        mfButton = findView(R.id.tv_mf);
        mfButton.setOnClickListener(this);
        zfButton = findView(R.id.tv_zf);
        zfButton.setOnClickListener(this);
        bfmfButton = findView(R.id.tv_bfmf);
        bfmfButton.setOnClickListener(this);
        xsButton = findView(R.id.tv_xs);
        xsButton.setOnClickListener(this);
        xxButton = findView(R.id.tv_xx);
        xxButton.setOnClickListener(this);

        EditText etTitle = (EditText) findViewById(R.id.et_title);
        EditText contentEt = (EditText) findViewById(R.id.et_content);


    }

    @Override
    protected void initData() {

    }

    @Override
    public void widgetClick(View view) {
        // Dispatch is by resource id. An id with no case below leaves the screen as it was.
        switch (view.getId()) {
            // Each of the four date cases delegates to its own show method. Every field therefore
            // keeps a separate cached object and writes only into its own TextView.
            case R.id.tv_start_time_bm://开始时间设置
                showStartBmPicker();
                break;
            case R.id.tv_end_time_bm://结束时间设置
                showEndBmPicker();
                break;
            case R.id.tv_start_time_activity://开始时间设置
                showStartActivityPicker();
                break;
            case R.id.tv_end_time_activity://结束时间设置
                showEndActivityPicker();
                break;
            case R.id.tv_time_set://设置活动时间点
                showTimeSlotPicker();
                break;
            // tv_mf, tv_zf and tv_bfmf act as one single-choice group. Each case sets all three
            // buttons: the tapped one gets corner_blue_bg_1f81e5 with blue text, and the other two
            // get the gray background with radio_text_color. No case depends on the previous
            // state. For example, tapping tv_zf after tv_mf turns tv_mf gray and tv_zf blue in one
            // step. No field stores which button is chosen.
            case R.id.tv_mf:
                mfButton.setBackground(getResources().getDrawable(R.drawable.corner_blue_bg_1f81e5));
                mfButton.setTextSize(14);
                mfButton.setTextColor(getResources().getColor(R.color.text_color1F81E5blue));

                zfButton.setBackground(getResources().getDrawable(R.drawable.corner_gray_bg_999999));
                zfButton.setTextSize(14);
                zfButton.setTextColor(getResources().getColor(R.color.radio_text_color));

                bfmfButton.setBackground(getResources().getDrawable(R.drawable.corner_gray_bg_999999));
                bfmfButton.setTextSize(14);
                bfmfButton.setTextColor(getResources().getColor(R.color.radio_text_color));
                break;
            case R.id.tv_zf:
                mfButton.setBackground(getResources().getDrawable(R.drawable.corner_gray_bg_999999));
                mfButton.setTextSize(14);
                mfButton.setTextColor(getResources().getColor(R.color.radio_text_color));

                zfButton.setBackground(getResources().getDrawable(R.drawable.corner_blue_bg_1f81e5));
                zfButton.setTextSize(14);
                zfButton.setTextColor(getResources().getColor(R.color.text_color1F81E5blue));

                bfmfButton.setBackground(getResources().getDrawable(R.drawable.corner_gray_bg_999999));
                bfmfButton.setTextSize(14);
                bfmfButton.setTextColor(getResources().getColor(R.color.radio_text_color));
                break;
            case R.id.tv_bfmf:
                mfButton.setBackground(getResources().getDrawable(R.drawable.corner_gray_bg_999999));
                mfButton.setTextSize(14);
                mfButton.setTextColor(getResources().getColor(R.color.radio_text_color));

                zfButton.setBackground(getResources().getDrawable(R.drawable.corner_gray_bg_999999));
                zfButton.setTextSize(14);
                zfButton.setTextColor(getResources().getColor(R.color.radio_text_color));

                bfmfButton.setBackground(getResources().getDrawable(R.drawable.corner_blue_bg_1f81e5));
                bfmfButton.setTextSize(14);
                bfmfButton.setTextColor(getResources().getColor(R.color.text_color1F81E5blue));
                break;
            // The same single-choice pattern applies to the tv_xs and tv_xx pair, independently of
            // the three-button group above. The blue button is again the only record of the
            // choice.
            case R.id.tv_xs:
                xsButton.setBackground(getResources().getDrawable(R.drawable.corner_blue_bg_1f81e5));
                xsButton.setTextSize(14);
                xsButton.setTextColor(getResources().getColor(R.color.text_color1F81E5blue));

                xxButton.setBackground(getResources().getDrawable(R.drawable.corner_gray_bg_999999));
                xxButton.setTextSize(14);
                xxButton.setTextColor(getResources().getColor(R.color.radio_text_color));
                break;
            case R.id.tv_xx:
                xsButton.setBackground(getResources().getDrawable(R.drawable.corner_gray_bg_999999));
                xsButton.setTextSize(14);
                xsButton.setTextColor(getResources().getColor(R.color.radio_text_color));

                xxButton.setBackground(getResources().getDrawable(R.drawable.corner_blue_bg_1f81e5));
                xxButton.setTextSize(14);
                xxButton.setTextColor(getResources().getColor(R.color.text_color1F81E5blue));
                break;
            case R.id.title_publish://发布
                // Navigation happens without reading any of the values set on this screen.
                ActivityNavigator.getInstance().startActivity(PublishActivityActivity.this, SuccessPublishActivity.class);
                break;
        }
    }

    /**
     * 选择报名开始时间
     */
    private void showStartBmPicker() {
        // The object is built only on the first call. Later calls skip this block and reuse the
        // cached startBmPicker.
        if (startBmPicker == null) {
            // The g callback receives the chosen Date and a View. The Date goes through
            // com.xuexiang.xutil.b.b_2.a together with the value from
            // com.xuexiang.xutil.b.b_2.a.get(), and the result becomes startBmView's text.
            b_2 startTimePicker = new b_2(this, new g() {
                @Override
                public void a(Date date, View v) {
                    startBmView.setText(com.xuexiang.xutil.b.b_2.a(date, com.xuexiang.xutil.b.b_2.a.get()));
                }
            });
            // The f callback only logs under the tag "pvTime" and changes no view.
            startTimePicker.a(new f() {
                @Override
                public void a(Date date) {
                    Log.i("pvTime", "onTimeSelectChanged");
                }
            });
            startTimePicker.a("日期选择");
            // a() on the b_2 yields the c_2 that gets cached, so the b_2 itself is not kept after
            // this block.
            startBmPicker = startTimePicker.a();
        }

        // k() is called on every tap, whether the object was just built or came from the cache.
        startBmPicker.k();
    }

    /**
     * 选择报名结束时间
     */
    private void showEndBmPicker() {
        if (endBmPicker == null) {
            // This local b_2 shadows the field endBmPicker. Inside the block the bare name means
            // the b_2, and the field is reached only as this.endBmPicker.
            b_2 endBmPicker = new b_2(this, new g() {
                @Override
                public void a(Date date, View v) {
                    endBmView.setText(com.xuexiang.xutil.b.b_2.a(date, com.xuexiang.xutil.b.b_2.a.get()));
                }
            });

            endBmPicker.a(new f() {
                @Override
                public void a(Date date) {
                    Log.i("pvTime", "onTimeSelectChanged");
                }
            });
            endBmPicker.a("日期选择");
            // Assigning through this. stores the c_2 in the field, because the bare name still
            // means the local b_2 here.
            this.endBmPicker = endBmPicker.a();
        }

        // Outside the if block the local is out of scope, so this name refers to the field again.
        endBmPicker.k();
    }

    /**
     * 选择活动开始时间
     */
    private void showStartActivityPicker() {
        if (startActivityPicker == null) {
            // The same shadowing happens here. The local b_2 hides the field until the block ends,
            // so the field is assigned through this., and the bare name after the block means the
            // field.
            b_2 startActivityPicker = new b_2(this, new g() {
                @Override
                public void a(Date date, View v) {
                    startActivityView.setText(com.xuexiang.xutil.b.b_2.a(date, com.xuexiang.xutil.b.b_2.a.get()));
                }
            });

            startActivityPicker.a(new f() {
                @Override
                public void a(Date date) {
                    Log.i("pvTime", "onTimeSelectChanged");
                }
            });
            startActivityPicker.a("日期选择");
            this.startActivityPicker = startActivityPicker.a();
        }

        startActivityPicker.k();
    }

    /**
     * 选择活动结束时间
     */
    private void showEndActivityPicker() {
        if (endActivityPicker == null) {
            // The same shadowing pattern applies, with endActivityView receiving the text made
            // from the chosen Date.
            b_2 endActivityPicker = new b_2(this, new g() {
                @Override
                public void a(Date date, View v) {
                    endActivityView.setText(com.xuexiang.xutil.b.b_2.a(date, com.xuexiang.xutil.b.b_2.a.get()));
                }
            });

            endActivityPicker.a(new f() {
                @Override
                public void a(Date date) {
                    Log.i("pvTime", "onTimeSelectChanged");
                }
            });
            endActivityPicker.a("日期选择");
            this.endActivityPicker = endActivityPicker.a();
        }

        endActivityPicker.k();
    }

    /**
     * 选择活动时间点
     */
    private void showTimeSlotPicker() {
        // The array is computed once and shared by every later call, so each tap offers the same
        // slot list.
        if (timeSlots == null) {
            timeSlots = TimeSlotProvider.getTimeSlots(15);
        }

        // Unlike the date fields, a new a_2 and the object it yields are built on every tap and
        // are not cached.
        a_2 builder = new a_2(PublishActivityActivity.this, new e() {
            @Override
            public boolean a(View v, int options1, int option2, int options3) {
                // options1 indexes the same timeSlots array handed over below, so the text shown
                // matches the entry picked. The callback then returns false.
                timeSetView.setText(timeSlots[options1]);
                return false;
            }
        });

        builder.a("时间点选择");
        builder.a(32);
        com.xuexiang.xui.widget.picker.a.b_2 pickerView = builder.a();
        // The array passed here is the one the callback indexes, which keeps options1 aligned with
        // timeSlots.
        pickerView.a(timeSlots);
        pickerView.k();
    }

}
