/*
 * Records a bank-transfer top-up. The user enters the paying account, bank, amount, account holder
 * name and an optional note, picks the transfer date, and attaches a voucher image taken with the
 * camera or chosen from the gallery. The chosen date and the voucher path (permitPath) are the
 * shared state that the picker, the image results and the submit check all read, and they are
 * saved across recreation. Camera and gallery each keep their own file path, so picking again from
 * one source can delete that source's previous file unless it is the current voucher. Validated
 * fields are posted on a background task; status 0 returns RESULT_OK and closes the screen.
 */
package com.norlemex.estore.my;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.norlemex.common.CheckNet;
import com.norlemex.common.CheckSdcard;
import com.norlemex.common.Connection;
import com.norlemex.common.InputMethod;
import com.norlemex.dialog.FragmentDialog;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.dao.MyDao;
import com.norlemex.estore.entity.TimeEntity;
import com.norlemex.util.CameraUtil;
import com.norlemex.util.DateUtil;
import com.norlemex.util.PopupWindowUtil;
import com.norlemex.view.DialogLoading;

import java.util.Map;

public class FundsTopUpBankActivity extends BaseActivity {
	private Button mCommonTextTitle;
	private Button btnBack;
	private TextView textBank1, textBank2;
	private EditText editAccountName, editBank, editPrice, editRealName, editNote;
	private Button btnDate, btnSubmit;
	private TimeEntity timeEntity;
	/**
	 * Set to true when the back key closes the date picker and reset on every opening, so
	 * onDateSet ignores a call that follows a back-key dismissal.
	 */
	private boolean isDatePickerCancelled = false;
	/**
	 * Either empty, meaning no date has been chosen (checkInfo rejects this), or a yyyy-MM-dd
	 * string that setTimes parses back to reopen the picker on that date.
	 */
	private String date = "";
	private TableRow tableRowImg;
	private ImageView imgUrl;
	private Button btnImg;
	private View mViewPhotoPop;
	private PopupWindow mPopPhoto;
	private Button btnCamera, btnLocalPhoto, btnCancel;
	private static final int PHOTO_CAMERA_PERMIT = 1;
	private static final int PHOTO_LOCAL_PERMIT = 2;
	/**
	 * Path of the image that is sent as the voucher. It stays empty until a camera or gallery
	 * image decodes, and it always equals one of the two source paths below.
	 */
	private String permitPath = "";
	private String cameraPermitFilePath = "";
	private String localCopyPermitFilePath = "";
	/**
	 * Each source keeps its own preview bitmap so it can be recycled separately when that source
	 * is used again, and both are recycled in onDestroy.
	 */
	private Bitmap mBitmapPermitCameraPhoto;
	private Bitmap mBitmapPermitLocalPhoto;
	private MyDao myDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_funds_top_up_bank);
		init(savedInstanceState);
	}

	private void init(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			date = savedInstanceState.getString("date");
			permitPath = savedInstanceState.getString("permitPath");
			cameraPermitFilePath = savedInstanceState.getString("cameraPermitFilePath");
			localCopyPermitFilePath = savedInstanceState.getString("localCopyPermitFilePath");
		}

		timeEntity = new TimeEntity();
		myDao = new MyDao();

		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.top_up_bank);
		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);

		textBank1 = (TextView) findViewById(R.id.text_bank1);
		// The bank name is wrapped in a red font tag before going into the format string, and
		// Html.fromHtml turns the result into coloured text. The second line does the same in
		// blue.
		textBank1.setText(Html.fromHtml(String.format(getString(R.string.top_up_bank_name), String.format("<font color='red'>%s</font>",
				getString(R.string.top_up_bank_realName1)))));
		textBank2 = (TextView) findViewById(R.id.text_bank2);
		textBank2.setText(Html.fromHtml(String.format(getString(R.string.top_up_bank_name), String.format("<font color='blue'>%s</font>",
				getString(R.string.top_up_bank_realName2)))));

		editAccountName = (EditText) findViewById(R.id.edit_bank_card);
		editBank = (EditText) findViewById(R.id.edit_bank_name);
		editPrice = (EditText) findViewById(R.id.edit_price);
		btnDate = (Button) findViewById(R.id.btn_date);
		btnDate.setOnClickListener(this);
		editRealName = (EditText) findViewById(R.id.edit_accountName);

		// Inflated once without a parent and reused each time btnImg opens the photo popup.
		mViewPhotoPop = LayoutInflater.from(this).inflate(R.layout.common_photo_pop, null);
		btnCamera = (Button) mViewPhotoPop.findViewById(R.id.btn_photo_camera);
		btnCamera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PopupWindowUtil.dismiss(mPopPhoto);
				// The previous capture is deleted before a new name is made, unless it is still the
				// voucher. The name is a 14-digit second-resolution timestamp plus
				// ".jpg".
				if (!TextUtils.equals(cameraPermitFilePath, permitPath)) {
					CameraUtil.deleteFileByPath(cameraPermitFilePath);
				}
				// The returned path is both the camera's output target and the file that
				// onActivityResult decodes later.
				cameraPermitFilePath = CheckSdcard.isExitsSdcard(FundsTopUpBankActivity.this,
						String.format("%s.jpg", DateUtil.getCurrentDate("yyyyMMddHHmmss")), "100Estore/Files");
				CameraUtil.startCameraImages(FundsTopUpBankActivity.this, PHOTO_CAMERA_PERMIT, cameraPermitFilePath);
			}
		});
		btnLocalPhoto = (Button) mViewPhotoPop.findViewById(R.id.btn_photo_local);
		btnLocalPhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PopupWindowUtil.dismiss(mPopPhoto);
				CameraUtil.startLocalImages(FundsTopUpBankActivity.this, PHOTO_LOCAL_PERMIT);
			}
		});
		btnCancel = (Button) mViewPhotoPop.findViewById(R.id.btn_photo_cancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PopupWindowUtil.dismiss(mPopPhoto);
			}
		});
		tableRowImg = (TableRow) findViewById(R.id.tr_img);
		imgUrl = (ImageView) findViewById(R.id.img_img);
		btnImg = (Button) findViewById(R.id.btn_img);
		btnImg.setOnClickListener(this);
		editNote = (EditText) findViewById(R.id.edit_note);
		btnSubmit = (Button) findViewById(R.id.btn_submit);
		btnSubmit.setOnClickListener(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saved so that, if the activity is recreated while the camera or gallery is in front,
		// onActivityResult and checkInfo still find the chosen date and the file paths.
		outState.putString("date", date);
		outState.putString("permitPath", permitPath);
		outState.putString("cameraPermitFilePath", cameraPermitFilePath);
		outState.putString("localCopyPermitFilePath", localCopyPermitFilePath);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_date:
			isDatePickerCancelled = false;
			setTimes();
			break;
		case R.id.btn_img:
			InputMethod.closeInputMethod(this);
			mPopPhoto = PopupWindowUtil.showAllPage(mViewPhotoPop, getWindow().getDecorView());
			break;
		case R.id.btn_submit:
			// Every field is trimmed, so a field holding only whitespace counts as empty in
			// checkInfo.
			String accountName = editAccountName.getText().toString().trim(), bankName = editBank.getText().toString().trim(), price = editPrice
					.getText().toString().trim(), realName = editRealName.getText().toString().trim(), note = editNote.getText().toString().trim();
			if (checkInfo(accountName, bankName, price, realName)) {
				submit(accountName, bankName, price, realName, note);
			}
			break;
		default:
			break;
		}
	}

	private void setTimes() {
		// The picker opens on today unless a date was already chosen. The month is reduced by 1
		// because DatePicker months are 0-based, so a stored month of 03 opens as 2.
		int year = DateUtil.getCurrentYear(), month = DateUtil.getCurrentMonth(), day = DateUtil.getCurrentDay();
		if (!TextUtils.isEmpty(date)) {
			year = Integer.parseInt(DateUtil.getTimeByTime("yyyy-MM-dd", "yyyy", date));
			month = Integer.parseInt(DateUtil.getTimeByTime("yyyy-MM-dd", "MM", date)) - 1;
			day = Integer.parseInt(DateUtil.getTimeByTime("yyyy-MM-dd", "dd", date));
		}
		timeEntity.restTime();
		FragmentDialog.datePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				if (!isDatePickerCancelled) {
					timeEntity.setYear(year);
					// The month is turned back to 1-based. The unpadded year-month-day string is
					// then run through getTimeByTime with yyyy-MM-dd as both patterns before it is
					// stored and shown.
					timeEntity.setMonth(monthOfYear + 1);
					timeEntity.setDay(dayOfMonth);
					date = DateUtil.getTimeByTime("yyyy-MM-dd", "yyyy-MM-dd", String.format("%s-%s-%s", timeEntity.getYear(),
							timeEntity.getMonth(), timeEntity.getDay()));
					btnDate.setText(date);
				}
			}
		}, new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Only the back key is consumed. Returning false for other keys leaves them to the
				// dialog's normal handling.
				boolean ret = true;
				// Back key closes the picker without taking over the date
				if (KeyEvent.KEYCODE_BACK == keyCode) {
					isDatePickerCancelled = true;
					dialog.dismiss();
				} else {
					ret = false;
				}
				return ret;
			}
		}, getString(R.string.top_up_bank_date_empty), year, month, day);
	}

	/**
	 * Checks the fields in order and stops at the first failure with a toast. Fields that have an
	 * edit box also get focus; date and voucher have none. The note is never checked, so it may be
	 * empty. The keyboard is closed only when every check passes.
	 */
	private boolean checkInfo(String accountName, String bankName, String price, String realName) {
		boolean ret = false;
		if (TextUtils.isEmpty(accountName)) {
			Toast.makeText(this, R.string.top_up_bank_card_empty, Toast.LENGTH_SHORT).show();
			editAccountName.requestFocus();
		} else if (TextUtils.isEmpty(bankName)) {
			Toast.makeText(this, R.string.top_up_bankName_empty, Toast.LENGTH_SHORT).show();
			editBank.requestFocus();
		} else if (TextUtils.isEmpty(price)) {
			Toast.makeText(this, R.string.top_up_bank_price_empty, Toast.LENGTH_SHORT).show();
			editPrice.requestFocus();
		} else if (TextUtils.isEmpty(date)) {
			Toast.makeText(this, R.string.top_up_bank_date_empty, Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(realName)) {
			Toast.makeText(this, R.string.top_up_bank_accountName_empty, Toast.LENGTH_SHORT).show();
			editRealName.requestFocus();
		} else if (TextUtils.isEmpty(permitPath)) {
			Toast.makeText(this, R.string.top_up_bank_img_error, Toast.LENGTH_SHORT).show();
		} else {
			ret = true;
			InputMethod.closeInputMethod(this);
		}
		return ret;
	}

	private void submit(String accountName, String bankName, String price, String realName, String note) {
		// When checkNetwork returns false, this method sends nothing.
		if (CheckNet.checkNetwork(this)) {
			DialogLoading.showLoading(this, true, "");
			Log.i("jdoe", bankName);
			// The request map is built on the main thread by topUpBank and arrives as params[0].
			// The HTTP post and parsing run off the main thread, and onPostExecute runs back on
			// the main thread.
			new AsyncTask<Map<String, Object>, Integer, BaseEntity>() {
				@Override
				protected BaseEntity doInBackground(Map<String, Object>... params) {
					return myDao.parseBaseEntity(Connection.postHttpJson(params[0]));
				}

				@Override
				protected void onPostExecute(BaseEntity result) {
					super.onPostExecute(result);
					DialogLoading.hideLoading();
					// Status 0 reports success, sets RESULT_OK for the caller and closes. Status 1
					// shows the failure toast. A null result or any other status only hides the
					// loading dialog.
					if (result != null && result.getStatus() == 0) {
						Toast.makeText(FundsTopUpBankActivity.this, R.string.top_up_success, Toast.LENGTH_SHORT).show();
						setResult(RESULT_OK);
						finish();
					} else if (result != null && result.getStatus() == 1) {
						Toast.makeText(FundsTopUpBankActivity.this, R.string.top_up_fail, Toast.LENGTH_SHORT).show();
					}
				}
			}.execute(myDao.topUpBank(user.getUserId(), accountName, bankName, price, date, realName, note, permitPath));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK, such as a cancelled camera or gallery, leaves the
		// preview, permitPath and both file paths unchanged.
		if (resultCode == RESULT_OK) {
			if (requestCode == PHOTO_CAMERA_PERMIT) {
				if (cameraPermitFilePath != null && cameraPermitFilePath.length() > 0) {
					// The old preview bitmap is recycled only once a new one has decoded, so a
					// failed decode leaves the shown preview intact.
					Bitmap bitmap = CameraUtil.getBitmapByPath(cameraPermitFilePath, 90, 500.0F, 500.0F);
					if (bitmap != null) {
						if (mBitmapPermitCameraPhoto != null) {
							mBitmapPermitCameraPhoto.recycle();
						}
						mBitmapPermitCameraPhoto = bitmap;
						imgUrl.setImageBitmap(mBitmapPermitCameraPhoto);
						tableRowImg.setVisibility(View.VISIBLE);
						permitPath = cameraPermitFilePath;
					}
				}
			} else if (requestCode == PHOTO_LOCAL_PERMIT) {
				Uri uri = null;
				// The gallery may return no Intent, and then the result is ignored.
				if (data == null) {
					uri = null;
				} else {
					uri = data.getData();
				}
				if (uri != null) {
					// The gallery image is copied into the app folder and the previous copy
					// deleted first unless it is still the voucher. permitPath then points at the
					// copy, not the gallery original.
					if (!TextUtils.equals(localCopyPermitFilePath, permitPath)) {
						CameraUtil.deleteFileByPath(localCopyPermitFilePath);
					}
					// The copy is made from the file-system path that queryPhotoPath resolves from
					// the content Uri.
					localCopyPermitFilePath = CameraUtil.copyFile(this, CameraUtil.queryPhotoPath(this, uri), "100Estore/Files");
					if (localCopyPermitFilePath != null && localCopyPermitFilePath.length() > 0) {
						// Here the previous gallery bitmap is released before the new copy is
						// decoded.
						if (mBitmapPermitLocalPhoto != null) {
							mBitmapPermitLocalPhoto.recycle();
							mBitmapPermitLocalPhoto = null;
						}
						mBitmapPermitLocalPhoto = CameraUtil.getBitmapByPath(localCopyPermitFilePath, 90, 500.0F, 500.0F);
						if (mBitmapPermitLocalPhoto != null) {
							imgUrl.setImageBitmap(mBitmapPermitLocalPhoto);
							tableRowImg.setVisibility(View.VISIBLE);
							permitPath = localCopyPermitFilePath;
						}
					}
				}
			}
		}
		// The base class is called for every result, after this class has handled its own codes.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Releases both preview bitmaps and nulls the fields, so calling this again does nothing.
	 */
	private void recycle() {
		if (mBitmapPermitCameraPhoto != null) {
			mBitmapPermitCameraPhoto.recycle();
			mBitmapPermitCameraPhoto = null;
		}
		if (mBitmapPermitLocalPhoto != null) {
			mBitmapPermitLocalPhoto.recycle();
			mBitmapPermitLocalPhoto = null;
		}
	}

	@Override
	protected void onDestroy() {
		// The popup is dismissed before the activity goes away, so it is not left attached to a
		// destroyed window.
		PopupWindowUtil.dismiss(mPopPhoto);
		recycle();
		super.onDestroy();
	}
}
