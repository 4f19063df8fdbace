/*
 * Lets the user file a complaint against the salesman whose id arrives in the launching Intent
 * under "iddd": a reason picked through a dialog, optional free text and pictures. Pictures sit in
 * an ImageShowAdapter grid whose last item is a placeholder, and picker or camera results in
 * onActivityResult add to it. On submit with no pictures the complaint goes straight to the
 * presenter. Otherwise each picture is compressed by Luban and uploaded on its own, and getImgData
 * counts replies in totalReturnNum and collects paths in upLoadedImg until all have returned, then
 * submits with those server paths.
 */
package com.norlemex.estore.module.mine.complain;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.adapter.ImageShowAdapter;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.bean.MultipleItem;
import com.norlemex.estore.data.bean.SubmitMySalescomBean;
import com.norlemex.estore.data.bean.UploadImagebean;
import com.norlemex.estore.dialog.DialogComplaintsReasonsFragment;
import com.norlemex.estore.injector.components.DaggerComplainComponent;
import com.norlemex.estore.injector.modules.ComplainModule;
import com.norlemex.estore.module.base.ToolbarActivity;
import com.norlemex.estore.utils.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 投诉页面
 */
public class ComplainActivity extends ToolbarActivity implements ComplainContract.View {

    /**
     * Starts this page; initView reads the sale argument back into mIddd, so both sides must use
     * the same "iddd" key.
     */
    public static void start(Context context, String sale) {
        Intent starter = new Intent(context, ComplainActivity.class);
        starter.putExtra("iddd", sale);
        context.startActivity(starter);
    }




    /**
     * Filled by DaggerComplainComponent in initInjector and used for every upload and submit call.
     */
    @Inject
    ComplainContract.Presenter mPresenter;

    @BindView(R.id.tv_complain)
    TextView tvComplain;
    @BindView(R.id.ll_complain)
    LinearLayout llComplain;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;

    //传过来的业务员id
    private String mIddd;
    /**
     * Logged-in user taken from AndroidApplication; its user id is sent with every complaint.
     */
    private LoginBean mUser;
    //1 服务态度  2服务不专业   3服务不及时,默认
    private int mSelectPosition = 1;
    /**
     * Free text typed by the user, prefixed with a comma when not empty so it can be appended
     * straight after the reason text; an empty entry stays empty.
     */
    private String mComplainContexnt;
    private ImageShowAdapter mImageShowAdapter;
    /**
     * Copy of the adapter's list reference taken at submit time; getImgData compares its size
     * minus one, the placeholder, with the reply count.
     */
    private List<MultipleItem> mImageShowAdapterData;
    //已上传的照片
    private List<String> upLoadedImg = new ArrayList<>();
    /**
     * Counts every upload reply since the last submit, successful or not, and is reset before each
     * new batch.
     */
    private int totalReturnNum = 0;//上传图片，上传图片总共收到的返回数量


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_complain;
    }

    @Override
    protected String setToolbarTitle() {
        return "投诉业务员";
    }

    @Override
    protected void initInjector() {
        // Builds the component from the application component plus a ComplainModule given this
        // view, then injects mPresenter.
        DaggerComplainComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .complainModule(new ComplainModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        super.initView();

        mIddd = getIntent().getStringExtra("iddd");
        mUser = AndroidApplication.getInstance().getUser_2();

        // Seeds the grid with a single type-2 item, the placeholder that stays last; type-1
        // picture items are inserted just before it, so the real pictures are the list minus its
        // final entry.
        List<MultipleItem> data = new ArrayList<>();
        MultipleItem item2 = new MultipleItem(2, "123");
        data.add(item2);

        mImageShowAdapter = new ImageShowAdapter(data, this);
        rvPic.setAdapter(mImageShowAdapter);
        // Three columns, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvPic.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.ll_complain, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the reason dialog, passing the current selection (1 to 3, default 1) as text.
            case R.id.ll_complain:
                //投诉原因选择
                addFragment(DialogComplaintsReasonsFragment.newInstance(mSelectPosition + ""));
                break;
            case R.id.tv_submit:
                //投诉原因
                String text = tvComplain.getText().toString().trim();
                // A reason text shorter than five characters counts as no reason chosen; each of
                // the three texts set by setReasonSelectData is at least five characters long.
                if (text.length() < 5) {
                    ToastUtils.show("请选择投诉原因");
                    return;
                }
                //投诉内容
                mComplainContexnt = etContent.getText().toString().trim();
                // Reason R with content "late" becomes "R,late"; with no content only R is sent.
                if (mComplainContexnt.length() != 0)
                    //用英文逗号把投诉原因和投诉内容隔开
                    mComplainContexnt = "," + mComplainContexnt;
                //投诉图片 (最后一个是假图片)
                mImageShowAdapterData = mImageShowAdapter.getData();

                // Size one or less means only the placeholder is present, so the complaint is sent
                // at once with all five picture paths null.
                if (mImageShowAdapterData != null && mImageShowAdapterData.size() <= 1) {
                    //无图片上传时
                    mPresenter.submitMySalescomplaint(mUser.getUserId(),
                            mIddd,
                            text + mComplainContexnt,
                            null,
                            null,
                            null,
                            null,
                            null);
                }
                // The counter and results are reset before a batch; the loop stops before the last
                // item so the placeholder is never uploaded. Three pictures make a list of four,
                // so indices 0 to 2 are uploaded; with no pictures the loop runs zero times.
                totalReturnNum = 0;
                upLoadedImg.clear();
                for (int i = 0; i < (mImageShowAdapterData.size() - 1); i++) {
                    String imgUrl = mImageShowAdapterData.get(i).getImgUrl();
                    uploadImg(imgUrl);
                }
                break;
        }
    }

    /**
     * 压缩并上传照片
     */
    public void uploadImg(String id) {
        // Compressed copies are written to the external storage root.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Luban compresses asynchronously; ignoreBy(100) leaves files under 100 KB uncompressed.
        Luban.with(this)
                .load(id)
                .ignoreBy(100)
                .setTargetDir(path)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Excludes empty paths and GIF files from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        String newPath = file.getAbsolutePath();
                        // Each compressed file is uploaded separately, and its reply comes back
                        // through getImgData.
                        mPresenter.uploadImage(newPath);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure only shows a toast and starts no upload for that
                        // picture.
                        ToastUtils.show("部分图片上传失败,请重新上传");
                    }
                }).launch();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 233 and 666 return a list of chosen paths under "SELECTED_PHOTOS"; each
        // becomes a type-1 item inserted just before the placeholder, keeping it last.
        if (resultCode == RESULT_OK && (requestCode == 233 || requestCode == 666)) {
            // Get the result list of select image paths

            List<String> path = null;
            if (data != null) {
                path = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }

            for (int i = 0; path != null && i < path.size(); i++) {
                String imgPath = path.get(i);
                MultipleItem entity = new MultipleItem(1, imgPath);
                mImageShowAdapter.addData(mImageShowAdapter.getData().size() - 1, entity);
            }
            //图片数量达到上限时,数据改变
            if (mImageShowAdapter.getData().size() == 6) {
                mImageShowAdapter.notifyDataSetChanged();
            }
        }
        //拍照返回的图片
        if (resultCode == RESULT_OK && requestCode == 101) {
            final String picturePath = data.getStringExtra("CAMEAR_PATH");
            MultipleItem entity = new MultipleItem(1, picturePath);
            mImageShowAdapter.addData(mImageShowAdapter.getData().size() - 1, entity);
            //图片数量达到上限时,数据改变
            if (mImageShowAdapter.getData().size() == 6) {
                mImageShowAdapter.notifyDataSetChanged();
            }
        }
    }

    //选择投诉原因后回调,通过1 2 3来设置tvComplain的投诉原因
    public void setReasonSelectData(int position) {
        // Stores the choice so the dialog reopens on it; values other than 1 to 3 are stored but
        // leave the reason text unchanged.
        mSelectPosition = position;
        switch (position) {
            case 1:
                //服务态度
                tvComplain.setText("服务态度不友好");
                break;
            case 2:
                //服务不专业
                tvComplain.setText("服务不专业");
                break;
            case 3:
                //服务不及时
                tvComplain.setText("服务不及时");
                break;
            default:
                break;
        }
    }

    //上传单个照片成功后，收到服务器返回的数据后调用
    @Override
    public void getImgData(UploadImagebean bean) {
        // Every reply is counted, but only status "0" stores its path and can finish the batch; a
        // reply with any other status shows a failure toast and is never stored.
        totalReturnNum++;

        if (TextUtils.equals("0", bean.getStatus())) {
            //无问题，保存到服务器返回的数据List
            upLoadedImg.add(bean.getFilePath());

            //当返回次数 等于 上传照片个数（减去假照片）时
            if (totalReturnNum == mImageShowAdapterData.size() - 1) {
                //成功上传的图片数量 == 已点击上传图片数量时
                if (upLoadedImg.size() == totalReturnNum) {
                    ToastUtils.show("所有图片上传成功");
                    // Each case fills that many path arguments and leaves the rest null; the
                    // reason text is read again from tvComplain without trimming.
                    switch (upLoadedImg.size()) {
                        case 1:
                            mPresenter.submitMySalescomplaint(mUser.getUserId(),
                                    mIddd,
                                    tvComplain.getText().toString() + mComplainContexnt,
                                    upLoadedImg.get(0),
                                    null,
                                    null,
                                    null,
                                    null);
                            break;
                        case 2:
                            mPresenter.submitMySalescomplaint(mUser.getUserId(),
                                    mIddd,
                                    tvComplain.getText().toString() + mComplainContexnt,
                                    upLoadedImg.get(0),
                                    upLoadedImg.get(1),
                                    null,
                                    null,
                                    null);
                            break;
                        case 3:
                            mPresenter.submitMySalescomplaint(mUser.getUserId(),
                                    mIddd,
                                    tvComplain.getText().toString() + mComplainContexnt,
                                    upLoadedImg.get(0),
                                    upLoadedImg.get(1),
                                    upLoadedImg.get(2),
                                    null,
                                    null);
                            break;
                        case 4:
                            mPresenter.submitMySalescomplaint(mUser.getUserId(),
                                    mIddd,
                                    tvComplain.getText().toString() + mComplainContexnt,
                                    upLoadedImg.get(0),
                                    upLoadedImg.get(1),
                                    upLoadedImg.get(2),
                                    upLoadedImg.get(3),
                                    null);
                            break;
                        case 5:
                            mPresenter.submitMySalescomplaint(mUser.getUserId(),
                                    mIddd,
                                    tvComplain.getText().toString() + mComplainContexnt,
                                    upLoadedImg.get(0),
                                    upLoadedImg.get(1),
                                    upLoadedImg.get(2),
                                    upLoadedImg.get(3),
                                    upLoadedImg.get(4));
                            break;
                    }
                } else {
                    // Reached when the count is complete but some earlier reply had a status other
                    // than "0", so fewer paths were stored than replies counted.
                    ToastUtils.show("部分图片上传失败,请重新上传");
                }
            }
        } else {
            //有问题
            ToastUtils.show("投诉失败");
        }
    }

    //投诉成功，销毁页面
    @Override
    public void setSubmitMySalesData(SubmitMySalescomBean s) {
        // Only status 1 shows success and leaves the page through onBackPressed; other statuses do
        // nothing here.
        if (s.getStatus() == 1) {
            ToastUtils.show("投诉成功");
            onBackPressed();
        }
    }
}
