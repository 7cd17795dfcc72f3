/*
 * Main screen with a tabbed pager of product lists and three package-visible fields that the pager
 * adapter reads directly: mode, saleDay and titles, whose length sets the page count. Each change
 * to them is followed by notifyDataSetChanged so the adapter pushes the new values into the
 * fragments. A title dropdown switches between the today and tomorrow views, and back presses are
 * caught to show an exit dialog.
 */
package com.ixmerex.todayshopping;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.ixmerex.rjiukuaijiu.util.ModePreferences;
import com.ixmerex.rjiukuaijiu.config.TabTitles;
import com.ixmerex.rjiukuaijiu.view.PagerSlidingTabStrip;

public class ZhuYeActivity extends FragmentActivity implements View.OnClickListener {
	
	/**
	 * Either 1 or 2; replaced by the saved preference in onCreate.
	 */
	int mode = 1;
	/**
	 * 1 for the today view, 2 for the tomorrow view, set when the dropdown option is chosen.
	 */
	int saleDay = 1;
	String[] titles = TabTitles.titles;
	private PagerSlidingTabStrip tabStrip;
	private ViewPager viewPager;

	private ImageView modeButton;
	private ImageView settingsButton;
	private TextView dropdownTitle;
	private TextView dropdownOption;
	private MainPagerAdapter pagerAdapter;
	private boolean dropdownOpen = false;
	private long lastBackPressTime = 0;
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		// Back-key down events are consumed here and return false without reaching super; every
		// other event, back-key up included, goes to super.
		boolean result = false;
		System.out.println("点击了");
		if(e.getAction() == KeyEvent.ACTION_DOWN && e.getKeyCode() == KeyEvent.KEYCODE_BACK){
			System.out.println("点击了1");
			// The dialog is built only when more than 2000 ms separate now from lastBackPressTime;
			// otherwise the press is swallowed and nothing is shown.
			if((System.currentTimeMillis() - lastBackPressTime) > 2000){
				AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setMessage("确定要退出吗?");
                dialog.setTitle("提示");
                //设置正面按钮
                dialog.setPositiveButton("确定",
                        new ExitConfirmListener(this));
                //设置中间按钮
                dialog.setNeutralButton("最小化", new MinimizeListener(this));
                //设置反面按钮
                dialog.setNegativeButton("取消",
                        new CancelDialogListener(this));
                dialog.create().show();
				
			}

		}else{
			result =super.dispatchKeyEvent(e);
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mode:
			// Flips mode between 1 and 2, saves it, sets the icon onCreate would pick for it, then
			// makes the adapter push the new mode into every page.
			if(mode == 2){
				mode = 1;
				ModePreferences.instance.saveMode(this, mode);
				modeButton.setImageResource(R.drawable.title_list);
			}else{
				mode = 2;
				ModePreferences.instance.saveMode(this, mode);
				modeButton.setImageResource(R.drawable.title_tb);
			}
			pagerAdapter.notifyDataSetChanged();
			break;
		case R.id.settings:
			Intent intent = new Intent(this, Activity_setting.class);
			startActivity(intent);
			this.overridePendingTransition(R.anim.animation_in_right,
					R.anim.animation_out_left);
			break;
		case R.id.dropdown:
			
			// When closed, it shows the up arrow and fills the option with whichever of the two
			// view names the title does not show; when open, it restores the down arrow and hides
			// the option.
			if(!dropdownOpen){
				Drawable iconUp = getResources().getDrawable(R.drawable.title_dropup);
				iconUp.setBounds(0, 0, iconUp.getMinimumWidth(), iconUp.getMinimumHeight());
				dropdownTitle.setCompoundDrawables(null, null, iconUp, null);
				if(dropdownTitle.getText().equals("今日秒杀")){
					dropdownOption.setText("明日预告");
				}else{
					dropdownOption.setText("今日秒杀");
				}
				dropdownOption.setVisibility(View.VISIBLE);
			}else{
				Drawable iconDown = getResources().getDrawable(R.drawable.title_dropdown);
				iconDown.setBounds(0, 0, iconDown.getMinimumWidth(), iconDown.getMinimumHeight());
				dropdownTitle.setCompoundDrawables(null, null, iconDown, null);
				dropdownOption.setVisibility(View.GONE);
			}
			
			// Flipped after either branch, so dropdownOpen tracks whether the option view is
			// visible.
			dropdownOpen = !dropdownOpen;
			break;
		case R.id.dropdown_option:
			// The chosen option becomes the title: today brings back the tab strip and the full
			// TabTitles list, while tomorrow hides the strip and uses a one-entry array, so the
			// pager holds a single page.
			if(dropdownOption.getText().equals("今日秒杀")){
				dropdownTitle.setText("今日秒杀");
				saleDay = 1;
				tabStrip.setVisibility(View.VISIBLE);
				titles = TabTitles.titles;
				pagerAdapter.notifyDataSetChanged();
			}else{
				dropdownTitle.setText("明日预告");
				saleDay = 2;
				tabStrip.setVisibility(View.GONE);
				titles = new String[]{"wu"};
				pagerAdapter.notifyDataSetChanged();
			}
			// Closes the dropdown the same way as the closing branch above, then falls through
			// into default, which only breaks.
			dropdownOpen = false;
			Drawable iconDown = getResources().getDrawable(R.drawable.title_dropdown);
			iconDown.setBounds(0, 0, iconDown.getMinimumWidth(), iconDown.getMinimumHeight());
			dropdownTitle.setCompoundDrawables(null, null, iconDown, null);
			dropdownOption.setVisibility(View.GONE);
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhuye);
		// The stored mode replaces the field's default of 1 before the adapter is built and the
		// icon is chosen.
		mode = ModePreferences.instance.getMode(this);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		modeButton = (ImageView) findViewById(R.id.mode);
		settingsButton = (ImageView) findViewById(R.id.settings);
		dropdownTitle = (TextView) findViewById(R.id.dropdown);
		dropdownOption = (TextView) findViewById(R.id.dropdown_option);
		modeButton.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		dropdownTitle.setOnClickListener(this);
		dropdownOption.setOnClickListener(this);
		pagerAdapter = new MainPagerAdapter(this,
				getSupportFragmentManager());
		if (mode == 2) {
			modeButton.setImageResource(R.drawable.title_tb);
		} else {
			modeButton.setImageResource(R.drawable.title_list);
		}
		viewPager.setAdapter(pagerAdapter);
		// 4 dp converted to pixels for this screen, for example 8 px at density 2.0.
		final int pageMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
						.getDisplayMetrics());
		viewPager.setPageMargin(pageMargin);
		tabStrip.setViewPager(viewPager);
		tabStrip.notifyDataSetChanged();
		tabStrip.updateTabStyles();
		tabStrip.scrollToCurrentTab();
	}
	
	@Override
    protected void onPause() {
    	super.onPause();
    	MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	MobclickAgent.onResume(this);
    }

}
