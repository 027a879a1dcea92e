/*
 * Shows the signed-in user's profile rows and edits them: avatar, nickname, gender and birthday,
 * the bound phone, WeChat and Alipay binding, and two rows that lead out to logout flows. Each
 * edit builds a PersonalRequest with one field and submits it through updateUser. On success,
 * loadUserInfo fetches the whole profile again and redraws every row, so the values shown come
 * from the server's reply. Avatar changes chain three activity results: the camera (1) or the
 * gallery (2) feeds the system crop activity (3), whose output file is uploaded and its URL
 * submitted. capturePath and cropOutputPath carry the file locations between those steps. Alipay
 * authorization runs on a worker thread and comes back through the main-thread handler, while
 * EventBus string events trigger WeChat binding or a profile reload.
 */
package com.xy.intact.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.FileProvider;

import com.alipay.sdk.app.AuthTask;
import com.mb.adsdk.interfaces.MbUploadListener;
import com.mb.adsdk.tools.MbUpLoadFile;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xy.intact.MyApplication;
import com.xy.intact.R;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.databinding.ActivityPersonBinding;
import com.xy.intact.networds.requests.PersonalRequest;
import com.xy.intact.networds.responses.AlipayResponse;
import com.xy.intact.networds.responses.MineResponse;
import com.xy.intact.utils.FinishActivityManager;
import com.xy.intact.utils.ImageLoader;
import com.xy.intact.utils.OrderInfoUtil2_0;
import com.xy.intact.utils.ProviderHelper;
import com.xy.intact.utils.SpfUtils;
import com.xy.intact.utils.SystemOutClass;
import com.xy.intact.utils.ToastUtils;
import com.xy.intact.utils.ToolUtils;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import unnamed.AppApi;
import unnamed.BirthdayPicker;
import unnamed.ChoicePopup;
import org.greenrobot.eventbus.EventBus;
import unnamed.LoginAction;
import unnamed.NicknameDialog;
import unnamed.AuthResult;
import unnamed.PermissionDescPopup;
import unnamed.PermissionRequester;
import unnamed.PermissionTipDialog;
import unnamed.ResponseCallback;
import unnamed.SpfKeys;
import org.greenrobot.eventbus.Subscribe;

public class PersonalActivity extends BaseActivity<ActivityPersonBinding> {

    private Boolean flagDefault = Boolean.FALSE;

    private NicknameDialog nicknameDialog;
    /**
     * Both popups are created lazily on the first tap and reused afterwards, so each one's
     * listener is attached only once; onBackPressed dismisses whichever of them is showing.
     */
    private ChoicePopup genderPopup, avatarPopup;
    private BirthdayPicker birthdayPicker;
    /**
     * capturePath is set only by openCamera and read when result 1 arrives. cropOutputPath is set
     * by openCamera and by pickImageFromGallery, then read by cropImage as the crop destination
     * and by uploadAvatar as the file to send. Both must be set before the matching activity
     * result comes back.
     */
    private String capturePath, cropOutputPath;
    /**
     * Created in initView; onClick uses it for the camera and storage permission requests.
     */
    private PermissionRequester permissions;
    /**
     * Holds the explanation popup shown while a permission request is pending, so the result
     * handler can dismiss that same instance.
     */
    private PermissionDescPopup permissionPopup;

    @Override
    public ActivityPersonBinding createBinding() {
        return ActivityPersonBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setupTopBar(false, View.VISIBLE, R.string.string_name_acc_set, 0, View.VISIBLE);
        permissions = new PermissionRequester(this);
        // First profile fetch, which fills every row and sets which rows stay enabled.
        loadUserInfo();
        FinishActivityManager.getInstance().pushActivity(PersonalActivity.this);
        birthdayPicker = new BirthdayPicker(this, BirthdayPicker.Type.YEAR_MONTH_DAY);
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(System.currentTimeMillis());
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        // The range runs from 1949 up to today's date; Calendar.MONTH is zero-based, so in March
        // month is 2.
        birthdayPicker.setRange(1949, year, month, day);
        birthdayPicker.setTitle("出生日期");
        // Default selection while no birthday is known; onClick replaces it with the displayed
        // date when the row holds a real one.
        birthdayPicker.setDate(ToolUtils.parseDate("1990-10-10"));
        birthdayPicker.setOnTimeSelectListener(new BirthdayPicker.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A chosen date is formatted and sent at once as a birthday-only update; the row
                // text changes only after loadUserInfo refetches.
                String formatBirthday = ToolUtils.formatDate(date);
                PersonalRequest request = new PersonalRequest();
                request.setBirthday(formatBirthday);
                updateUser(request);
            }
        });
    }

    /**
     * 通过相机拍照获取图片
     */
    private void openCamera() {
        // Launched with request code 1; onActivityResult later turns capturePath into the crop
        // input.
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (imageCaptureIntent.resolveActivity(getPackageManager()) != null) {
            File storageDir;
            // Before Android 11 the files go to the shared public Pictures folder; from Android 11
            // on they go to the app's own external Pictures folder.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
            } else {
                storageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath());
            }
            // The millisecond prefix gives each capture its own pair of files, such as
            // <millis>lgt_head_src.jpg for the photo and <millis>lgt_head_dst.jpg for the crop.
            String timenow = String.valueOf(System.currentTimeMillis());
            File capturePhoto = new File(storageDir, timenow + "lgt_head_src.jpg");
            File cropPhoto = new File(storageDir, timenow + "lgt_head_dst.jpg");
            capturePath = capturePhoto.getAbsolutePath();
            SystemOutClass.printLog("路径", capturePath);
            cropOutputPath = cropPhoto.getAbsolutePath();
            try {
                // The crop destination is recreated empty before the crop activity is asked to
                // write to it; a failure here is only logged and the flow continues.
                if (cropPhoto.exists()) {
                    cropPhoto.delete();
                }
                cropPhoto.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(capturePhoto));
            } else {
                Uri capturePhotoUri = FileProvider.getUriForFile(PersonalActivity.this, getPackageName() + ".fileprovider", capturePhoto);
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturePhotoUri);
            }
            startActivityForResult(imageCaptureIntent, 1);
        } else {
            // Reached when no installed app can handle the capture intent.
            ToastUtils.showSimpleToast("没有找到摄像头");
        }
    }

    /**
     * 通过相册获取图片
     */
    public void pickImageFromGallery() {
        File pickedPhoto;
        // Unlike the camera path, the gallery path uses one fixed file name, so each pick deletes
        // and recreates the same destination file.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            pickedPhoto = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "lgt_head_dst.jpg");
        } else {
            pickedPhoto = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "lgt_head_dst.jpg");
        }
        cropOutputPath = pickedPhoto.getAbsolutePath();
        try {
            if (pickedPhoto.exists()) {
                pickedPhoto.delete();
            }
            pickedPhoto.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Launched with request code 2; the content URI of the picked image comes back in the
        // result data and is cropped directly.
        Intent selectPhotoFromAlbum = new Intent(Intent.ACTION_PICK, null);
        selectPhotoFromAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(selectPhotoFromAlbum, 2); // 跳转到相册
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri inputUri;
        // Request codes 1, 2 and 3 form one chain: the camera or the gallery produces an input URI
        // for cropImage, and the crop result triggers the upload of cropOutputPath.
        switch (requestCode) {
            case 1: // 来源:相机
                // Only the camera branch checks RESULT_OK; the other two branches proceed whenever
                // result data is present.
                if (resultCode == RESULT_OK) {
                    // The photo was written to capturePath, so the URI is rebuilt from that path:
                    // below Android 7 through ProviderHelper.toContentUri, otherwise through
                    // FileProvider.
                    inputUri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ?
                            ProviderHelper.toContentUri(PersonalActivity.this, new File(capturePath))
                            : FileProvider.getUriForFile(PersonalActivity.this, this.getPackageName() + ".fileprovider", new File(capturePath));
                    cropImage(inputUri);
                }
                break;
            case 2: // 来源:相册
                if (data != null) {
                    inputUri = data.getData();
                    cropImage(inputUri); // 对相册照片进行裁剪
                }
                break;
            case 3: // 来源:裁剪照片
                // The crop activity wrote to cropOutputPath, so the data is only checked for
                // presence and the file itself is uploaded.
                if (data != null) {
                    uploadAvatar();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 上传用户头像
     */
    private void uploadAvatar() {
        // Sends the cropped file at cropOutputPath. The returned URL is saved as the avatar
        // through updateUser, whose reload then redraws the avatar image. An upload failure shows
        // nothing.
        MbUpLoadFile upLoadFile = new MbUpLoadFile(PersonalActivity.this, "", cropOutputPath, new MbUploadListener() {
            @Override
            public void success(String fileUrl) {
                PersonalRequest request = new PersonalRequest();
                request.setAvatar(fileUrl);
                updateUser(request);
            }

            @Override
            public void fail(int code, String msg) {  }
        });
        upLoadFile.uploadFile();
    }

    /**
     * 对照片进行裁剪
     */
    private void cropImage(Uri inputUri) {
        Uri outputUri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(new File(cropOutputPath))
                : FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(cropOutputPath));
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The crop activity needs read access to the content URI it is given and write access
            // to the one it writes to.
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        cropIntent.setDataAndType(inputUri, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("scale", true);
        // A 1:1 aspect with a 600 by 600 output produces a square avatar image.
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 600);
        cropIntent.putExtra("outputY", 600);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri); // crop output
        startActivityForResult(cropIntent, 3); // 来源:裁剪照片
    }

    /**
     * 点击返回键
     */
    @Override
    public void onBackPressed() {
        // Back closes an open avatar or gender popup first; only when neither is showing does it
        // leave the screen.
        if (avatarPopup != null && avatarPopup.isShowing()) {
            avatarPopup.dismiss();
        } else if (genderPopup != null && genderPopup.isShowing()) {
            genderPopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_account:  // 列表项-修改头像
                // Built once; later taps reuse the popup together with its listener.
                if (avatarPopup == null) {
                    avatarPopup = new ChoicePopup(this, "更换头像", "拍照", "从相册选择");
                    avatarPopup.setOnConfirmListener(new ChoicePopup.OnChoiceListener() {
                        @Override
                        public void onFirstOption() { // 来源:相机
                            avatarPopup.dismiss();
                            // The description popup stays at the top of the screen while the
                            // request is pending; onCameraPermissionResult dismisses it when the
                            // result arrives.
                            permissionPopup = new PermissionDescPopup(PersonalActivity.this, "权限使用说明：", "当前需要拍摄照片进行头像设置，需要申请【摄像头】权限");
                            permissionPopup.showAtLocation(binding.itemAccount, Gravity.TOP, 0, 0);
                            permissions.request(Manifest.permission.CAMERA)
                                    .subscribe(granted -> {
                                        onCameraPermissionResult(granted);
                                    });
                        }

                        @Override
                        public void onSecondOption() { // 来源:相册
                            avatarPopup.dismiss();
                            permissionPopup = new PermissionDescPopup(PersonalActivity.this, "存储空间权限使用说明：", "用于读取/修改/删除/保存/上传/下载图片、文件等信息，以便于选取照片设置头像验证等目的。");
                            permissionPopup.showAtLocation(binding.itemAccount, Gravity.TOP, 0, 0);
                            // Both storage permissions are requested in one call, and the single
                            // granted value is passed to onStoragePermissionResult.
                            permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(granted -> {
                                        onStoragePermissionResult(granted);
                                    });
                        }

                        private void onCameraPermissionResult(Boolean granted) {
                            permissionPopup.dismiss();
                            if (granted) {
                                openCamera();
                            } else {
                                PermissionTipDialog tipDialog = new PermissionTipDialog(PersonalActivity.this, "无法访问<span style='color:#E85633'>摄像头</span>，开启<span style='color:#E85633'>摄像头</span>权限，才能使用换头像功能，请点击前往系统设置授权。");
                                tipDialog.show();
                            }
                        }

                        private void onStoragePermissionResult(Boolean granted) {
                            permissionPopup.dismiss();
                            if (granted) {
                                pickImageFromGallery();
                            } else {
                                PermissionTipDialog tipDialog = new PermissionTipDialog(PersonalActivity.this, "无法访问<span style='color:#E85633'>存储</span>，开启<span style='color:#E85633'>存储</span>权限，才能选取内容进行头像设置，请点击前往系统设置授权。");
                                tipDialog.show();
                            }
                        }
                    });
                }
                avatarPopup.dimBackground(this, 0.5f);
                avatarPopup.showAtLocation(binding.itemAccount, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.item_birthday:
                // loadUserInfo writes "未填写" as a placeholder when no birthday is set, so only a
                // real date is parsed back into the picker.
                String birthdayText = binding.valueBirthday.getText().toString().trim();
                if (!TextUtils.isEmpty(birthdayText) && !birthdayText.contains("未填写")) {
                    birthdayPicker.setDate(ToolUtils.parseDate(birthdayText));
                }
                birthdayPicker.show();
                break;
            case R.id.item_nickname:
                if (nicknameDialog == null) {
                    // Created lazily with empty initial text; a confirmed nickname is sent as a
                    // nickname-only update.
                    nicknameDialog = new NicknameDialog(this, "");
                    nicknameDialog.setOnConfirmListener(new NicknameDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(String nickname) {
                            nicknameDialog.dismiss();
                            PersonalRequest request = new PersonalRequest();
                            request.setNickname(nickname);
                            updateUser(request);
                        }
                    });
                }
                nicknameDialog.show();
                break;
            case R.id.item_gender:
                if (genderPopup == null) {
                    genderPopup = new ChoicePopup(this, "选择性别", "男", "女");
                    genderPopup.setOnConfirmListener(new ChoicePopup.OnChoiceListener() {
                        @Override
                        public void onFirstOption() {
                            genderPopup.dismiss();
                            PersonalRequest request = new PersonalRequest();
                            // The codes "1" and "2" match loadUserInfo's display, where 1 shows 男
                            // and any other non-zero value shows 女.
                            request.setGender("1");
                            updateUser(request);
                        }

                        @Override
                        public void onSecondOption() {
                            genderPopup.dismiss();
                            PersonalRequest request = new PersonalRequest();
                            request.setGender("2");
                            updateUser(request);
                        }
                    });
                }
                genderPopup.dimBackground(this, 0.5f);
                genderPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.item_phone:
                // Passes type 1 to LoginPhoneActivity; loadUserInfo disables this row once a
                // mobile number is bound.
                startActivity(new Intent(this, LoginPhoneActivity.class).putExtra("type", 1));
                break;
            case R.id.item_signature:
                // Fetches the authorization parameters from the server first; the Alipay flow
                // starts only if that request succeeds.
                fetchAlipayInfo();
                break;
            case R.id.item_region:
                if (ToolUtils.isWeChatInstalled(this)) {
                    // Only the authorization request is sent here, with scope snsapi_userinfo and
                    // state "bind". Binding itself happens later in bindWechat, when a
                    // REFRESH_USER event arrives.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "bind";
                    MyApplication.wxApi.sendReq(req);
                } else {
                    ToastUtils.showSimpleToast("您未安装微信");
                }
                break;
            case R.id.item_email:
                startActivity(new Intent(this, LogoutActivity.class));
                break;
            case R.id.item_address:
                showLoadingDialog();
                // On success the stored token is cleared and LOGIN_SUCCESS is posted. This
                // activity is still registered, so its own refreshUser receives that event before
                // finish closes the screen. The loading dialog is closed only on failure.
                AppApi.logout(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        SpfUtils.putString(SpfKeys.TOKEN, "");
                        EventBus.getDefault().post(LoginAction.LOGIN_SUCCESS);
                        finish();
                    }

                    @Override
                    public void failed(String bizCode, String bizMsg) {
                        dismissLoadingDialog();
                        ToastUtils.showSimpleToast(bizMsg);
                    }
                });
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // Every row routes through onClick, which dispatches on the view id.
        binding.itemNickname.setOnClickListener(this);
        binding.itemAccount.setOnClickListener(this);
        binding.itemGender.setOnClickListener(this);
        binding.itemAddress.setOnClickListener(this);
        binding.itemPhone.setOnClickListener(this);
        binding.itemSignature.setOnClickListener(this);
        binding.itemBirthday.setOnClickListener(this);
        binding.itemEmail.setOnClickListener(this);
        binding.itemRegion.setOnClickListener(this);
    }

    /**
     * 修改用户资料
     */
    private void updateUser(PersonalRequest request) {
        // On success the full profile is fetched again, which also updates the loading dialog
        // through loadUserInfo. On failure the dialog closes and the server's message shows.
        showLoadingDialog();
        // Every caller in this class sets only one field on the request, so each edit is sent as
        // its own submission.
        AppApi.submitPersonalInfo(request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                loadUserInfo();
            }

            @Override
            public void failed(String bizCode, String bizMsg) {
                dismissLoadingDialog();
                ToastUtils.showSimpleToast(bizMsg);
            }
        });

    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread, so results from the auth thread are handled where views may be
     * touched.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    @SuppressWarnings("unchecked")
                    AuthResult payResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultInfo = payResult.getResultStatus();
                    SystemOutClass.printLog("支付宝回调", resultInfo);
                    SystemOutClass.printLog("支付宝回调", payResult.toString());
                    // Binding proceeds only when the status is "9000" and the result code is
                    // "200"; any other outcome is only logged.
                    if (TextUtils.equals(resultInfo, "9000") && TextUtils.equals(payResult.getResultCode(), "200")) {
                        bindAlipayAuth(payResult.getAuthCode());
                    }
                    break;
                default:  break;
            }
        }
    };

    private void bindAlipayAuth(String authCode) {
        // Sends the auth code to the server, then reloads the profile so the Alipay row shows as
        // bound and is disabled; a failure is ignored.
        AppApi.bindAlipay(authCode, new ResponseCallback<MineResponse>() {
            @Override
            public void onSuccess(MineResponse response, String msg) {
                loadUserInfo();
            }

            @Override
            public void failed(String bizCode, String bizMsg) { }
        });
    }

    /**
     * 绑定微信
     */
    private void bindWechat() {
        // Binds WeChat with the code WXEntryActivity stored, then refreshes the profile.
        AppApi.bindWechat(SpfUtils.getString(SpfKeys.WX_CODE), new ResponseCallback<MineResponse>() {
            @Override
            public void onSuccess(MineResponse response, String msg) {
                loadUserInfo();
            }

            // A failure leaves the screen unchanged.
            @Override
            public void failed(String bizCode, String bizMsg) { }
        });
    }


    /**
     * 获取支付宝绑定的信息
     */
    private void fetchAlipayInfo() {
        // No loading dialog is shown and a failure does nothing, so the tap has no visible effect
        // when this request fails.
        AppApi.fetchAlipayAccount(new ResponseCallback<AlipayResponse>() {
            @Override
            public void onSuccess(AlipayResponse response, String msg) {
               startAlipayAuth(response); // 支付宝授权登录
            }

            @Override
            public void failed(String bizCode, String bizMsg) { }
        });
    }

    public void startAlipayAuth(AlipayResponse response) {
        // pid, app_id and target_id from the server build the parameter map, which is serialised
        // into a query string. The server-supplied sign is appended as-is after a "&", giving
        // "<params>&<sign>".
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(response.getPid(), response.getApp_id(), response.getTarget_id(), true);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
        final String orderInfo = orderParam + "&" + response.getSign();
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(PersonalActivity.this);
                // authV2 returns only after authorization finishes, so it runs on this worker
                // thread; the result map goes to the handler with what = 2.
                Map<String, String> result = authTask.authV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // A new thread is started for each tap on the Alipay row.
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // Each call shows the loading dialog and both callbacks dismiss it, so the dialog opened
        // by updateUser is closed here after its reload.
        showLoadingDialog();
        AppApi.fetchMineInfo(new ResponseCallback<MineResponse>() {
            @Override
            public void onSuccess(MineResponse response, String msg) {
               dismissLoadingDialog();
                ImageLoader.load(response.getAvatar(), binding.avatar, R.drawable.ic_default_user);
                binding.valueNickname.setText(response.getNickname()); // 昵称
                // 0 shows 未填写, 1 shows 男, and any other value shows 女.
                binding.valueGender.setText(response.getGender() == 0 ? "未填写" : response.getGender() == 1 ? "男" : "女"); // 性别

                // With no mobile number the row invites binding; once a number exists, the phone
                // row is disabled and the edit icon is hidden.
                if (TextUtils.isEmpty(response.getMobile())) {
                    binding.valueAccount.setText("绑定手机");
                    binding.valuePhone.setText("未绑定"); // 绑定手机
                    binding.iconEdit.setVisibility(View.VISIBLE);
                } else {
                    binding.itemPhone.setEnabled(false);
                    binding.valueAccount.setText("手机号");
                    binding.iconEdit.setVisibility(View.INVISIBLE);
                    // Numbers of seven or more characters keep the first three and last four
                    // characters with **** between them, so 12345678901 becomes 123****8901;
                    // shorter values show in full.
                    binding.valuePhone.setText(response.getMobile().length() < 7 ? response.getMobile() : response.getMobile().substring(0, 3) + "****" + response.getMobile().substring((response.getMobile().length()-4))); // 绑定手机
                }

                if (TextUtils.isEmpty(response.getBirthday())) {
                    binding.valueBirthday.setText("未填写"); // 生日
                } else {
                    binding.valueBirthday.setText(response.getBirthday()); // 生日
                }

                // A stored openid means WeChat is bound: the row is disabled and its icon removed,
                // which stops item_region from sending another bind request.
                if (TextUtils.isEmpty(response.getWeixinOpenid())) {
                    binding.valueRegion.setText("未绑定"); // 微信
                    binding.iconSettings.setVisibility(View.VISIBLE);
                } else {
                    binding.itemRegion.setEnabled(false);
                    binding.valueRegion.setText("已绑定"); // 微信
                    binding.iconSettings.setVisibility(View.GONE);
                }
                // Same rule for Alipay: a stored openid disables the row, so no new authorization
                // can start from it.
                if (TextUtils.isEmpty(response.getAliOpenid())) {
                    binding.valueSignature.setText("未绑定"); // 支付宝
                    binding.iconBadge.setVisibility(View.VISIBLE);
                } else {
                    binding.itemSignature.setEnabled(false);
                    binding.valueSignature.setText("已绑定"); // 支付宝
                    binding.iconBadge.setVisibility(View.GONE);
                 }
            }

            @Override
            public void failed(String bizCode, String bizMsg) {
                // On failure only the dialog closes, and every row keeps its previous value.
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Any String posted on the default EventBus reaches this method, and with no thread mode set
     * it runs on the posting thread. REFRESH_USER starts WeChat binding; LOGIN_SUCCESS reloads the
     * profile, including the event this screen posts itself on logout.
     */
    @Subscribe
    public void refreshUser(String action) {
        if (action.equals(LoginAction.REFRESH_USER)) {
            bindWechat();
        }
        if (action.equals(LoginAction.LOGIN_SUCCESS)) {
            loadUserInfo();
        }
    }

}
