/*
 * Edits one name and saves it to the server in one of three modes chosen by the MODIFY_TYPE extra:
 * a friend's remark, the group's name, or the user's nickname inside a group. onCreate reads the
 * matching bean from the intent, fills the text field from it, and routes both the title-bar send
 * button and the confirm button to the same save method. Each save posts a JSON body; on code 0 it
 * shows a toast, sets result code 1000 and finishes, and on any other code it shows the server
 * message and keeps the screen open. The friend-remark and group-name saves also post EventBus
 * refresh events.
 */
package com.quadetix.xj.imHelper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quadetix.xj.R;
import com.quadetix.xj.bean.CodeBean;
import com.quadetix.xj.databinding.ImActivityModifyNameBinding;
import com.quadetix.xj.imHelper.BaseImActivity;
import com.quadetix.xj.imHelper.bean.ImGroupInfoBean;
import com.quadetix.xj.imHelper.bean.ImUserInfoBean;
import com.quadetix.xj.imHelper.event.ImRefreshFriend;
import com.quadetix.xj.imHelper.event.ImRefreshUserInfo;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.ToastUtils;

import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改备注
 */
public class ImModifyNameActivity extends BaseImActivity {
  /**
   * Intent extra key that holds one of the three mode constants below.
   */
  public static final String MODIFY_TYPE = "modify_type";
  public static final int MODIFY_USER_NAME = 0;//修改好友备注
  public static final int MODIFY_GROUP_NAME = 1;//修改群名称
  public static final int MODIFY_GROUP_USER_NAME = 2;//修改群内昵称
  private ImActivityModifyNameBinding binding;
  /**
   * Defaults to MODIFY_USER_NAME when the caller sets no MODIFY_TYPE extra.
   */
  private int modifyType = 0;
  /**
   * Set only in friend-remark mode; its uuid is sent, and its mark is updated and returned on
   * success.
   */
  ImUserInfoBean friendBean;
  /**
   * Set in both group modes from the groupInfo extra; its uuid identifies the group in the
   * request.
   */
  ImGroupInfoBean groupBean;

  @Override
  protected void onCreate( Bundle savedInstanceState ) {
    super.onCreate( savedInstanceState );
    binding = ImActivityModifyNameBinding.inflate( getLayoutInflater() );
    setContentView( binding.getRoot() );
    // Any value other than 0 or 2, MODIFY_GROUP_NAME included, falls into the final else branch.
    modifyType = getIntent().getIntExtra( MODIFY_TYPE, 0 );
    if (modifyType == MODIFY_USER_NAME)
    {
      binding.tvTopTitle.setText( R.string.im_mn_1 );
      // The caller must supply a non-null userInfo bean, because its mark is read right away.
      friendBean = (ImUserInfoBean) getIntent().getSerializableExtra( "userInfo" );
      binding.etName.setText( friendBean.mark );
    }
    else if (modifyType == MODIFY_GROUP_USER_NAME)
    {
      binding.tvTopTitle.setText( R.string.im_mn_1 );
      binding.tvHint.setText( R.string.im_mn_2 );
      groupBean = (ImGroupInfoBean) getIntent().getSerializableExtra( "groupInfo" );
      // A missing bean or an empty nickname shows an empty field.
      if (groupBean != null && !TextUtils.isEmpty( groupBean.userNickname ))
      {
        binding.etName.setText( groupBean.userNickname );
      }
      else
      {
        binding.etName.setText( "" );
      }
    }
    else
    {
      binding.tvTopTitle.setText( R.string.im_mn_3 );
      // groupInfo must be present in this mode, since name is read without a null check.
      groupBean = (ImGroupInfoBean) getIntent().getSerializableExtra( "groupInfo" );
      binding.etName.setText( TextUtils.isEmpty( groupBean.name ) ? "" : groupBean.name );
    }
    // Puts the cursor at the trimmed length: for a stored name "Ann " the cursor lands at 3,
    // before the trailing space.
    binding.etName.setSelection( binding.etName.getText().toString().trim().length() );

    binding.title.tvSend.setText( R.string.im_tip9 );
    binding.title.tvSend.setTextColor( getResources().getColor( R.color.white ) );
    // The text is trimmed before saving, and an empty result is sent as it is, with no local
    // check.
    binding.title.tvSend.setOnClickListener( v ->
                                             {
                                               if (modifyType == MODIFY_USER_NAME)
                                               {
                                                 modifyUserInfo( binding.etName.getText().toString().trim() );
                                               }
                                               else if (modifyType == MODIFY_GROUP_USER_NAME)
                                               {
                                                 modifyGroupUserInfo( binding.etName.getText().toString().trim(), false, false );
                                               }
                                               else
                                               {
                                                 modifyGroupName( binding.etName.getText().toString().trim() );
                                               }
                                             } );

    // Same dispatch as the send button, so either control saves.
    binding.sureBtn.setOnClickListener( v ->
                                        {
                                          if (modifyType == MODIFY_USER_NAME)
                                          {
                                            modifyUserInfo( binding.etName.getText().toString().trim() );
                                          }
                                          else if (modifyType == MODIFY_GROUP_USER_NAME)
                                          {
                                            modifyGroupUserInfo( binding.etName.getText().toString().trim(), false, false );
                                          }
                                          else
                                          {
                                            modifyGroupName( binding.etName.getText().toString().trim() );
                                          }
                                        } );

    binding.title.ivBack.setOnClickListener( v -> {
      finish();
    });
  }

  //修改好友信息
  private void modifyUserInfo( String name ) {
    showLoading( true );
    Map<String, Object> data = new HashMap<>();
    // block is always sent as 0 together with the new mark for the friend in friendUuid.
    data.put( "block", 0 );
    data.put( "friendUuid", friendBean.uuid );
    data.put( "mark", name );
    String json = new Gson().toJson( data );
    RequestBody requestBody = RequestBody.create( MediaType.parse( Api.MEDIA_TYPE_JSON ), json );
    ApiManager.getInstence().getDailyService().post( Api.getLoginRearHead(), "im/userFriend/updateUserFriend", requestBody )
            .enqueue( new Callback<ResponseBody>() {
              @Override
              public void onResponse( Call<ResponseBody> call, Response<ResponseBody> response ) {
                dismissLoading();
                if (response.body() == null)
                {
                  try
                  {
                    ErrorUtils.getInstence().getErrorMsg( response );
                  }
                  catch (IOException e)
                  {
                    e.printStackTrace();
                  }
                  return;
                }
                try
                {
                  CodeBean codeBean = GsonUtil.GsonToBean( new String( response.body().bytes() ), CodeBean.class );
                  if (codeBean.getCode() == 0)
                  {
                    ToastUtils.showLocCenter( R.string.tip_31 );
                    // The bean is updated only after the server confirms, so the caller gets the
                    // new mark in the userInfo extra with result 1000.
                    friendBean.mark = name;
                    Intent intent = new Intent();
                    intent.putExtra( "userInfo", friendBean );
                    setResult( 1000, intent );
                    // Carries the new name and the PRIVATE conversation type name so that
                    // listeners can refresh the name they show.
                    EventBus.getDefault().post( new ImRefreshUserInfo( name, Conversation.ConversationType.PRIVATE.getName() ) );
                    EventBus.getDefault().post( new ImRefreshFriend() );
                    finish();
                    return;
                  }
                  // A non-zero code keeps the screen open with the server message, and
                  // friendBean.mark is left unchanged.
                  ToastUtils.showLocCenter( codeBean.getMsg() );
                }
                catch (IOException e)
                {
                  e.printStackTrace();
                }
              }

              @Override
              public void onFailure( Call<ResponseBody> call, Throwable t ) {
                // A network failure only hides the loading indicator; no message is shown and the
                // screen stays open.
                dismissLoading();
              }
            } );
  }

  //修改群名称
  private void modifyGroupName( String name ) {
    showLoading( true );
    Map<String, Object> data = new HashMap<>();
    data.put( "uuid", groupBean.uuid );
    data.put( "name", name );
    String json = new Gson().toJson( data );
    RequestBody requestBody = RequestBody.create( MediaType.parse( Api.MEDIA_TYPE_JSON ), json );
    ApiManager.getInstence().getDailyService().post( Api.getLoginRearHead(), "im/group/rename", requestBody )
            .enqueue( new Callback<ResponseBody>() {
              @Override
              public void onResponse( Call<ResponseBody> call, Response<ResponseBody> response ) {
                dismissLoading();
                if (response.body() == null)
                {
                  try
                  {
                    ErrorUtils.getInstence().getErrorMsg( response );
                  }
                  catch (IOException e)
                  {
                    e.printStackTrace();
                  }
                  return;
                }
                try
                {
                  CodeBean codeBean = GsonUtil.GsonToBean( new String( response.body().bytes() ), CodeBean.class );
                  if (codeBean.getCode() == 0)
                  {
                    ToastUtils.showLocCenter( R.string.tip_31 );

                    // Same event as the remark save, tagged with the GROUP type name instead.
                    EventBus.getDefault().post( new ImRefreshUserInfo( name, Conversation.ConversationType.GROUP.getName() ) );
                    EventBus.getDefault().post( new ImRefreshFriend() );
                    // No data intent is attached here, unlike the remark save.
                    setResult( 1000 );
                    finish();
                    return;
                  }
                  ToastUtils.showLocCenter( codeBean.getMsg() );
                }
                catch (IOException e)
                {
                  e.printStackTrace();
                }
              }

              @Override
              public void onFailure( Call<ResponseBody> call, Throwable t ) {
                dismissLoading();
              }
            } );
  }

  //修改群内用户昵称
  private void modifyGroupUserInfo( String name, boolean noDisturb, boolean stick ) {
    showLoading( true );
    Map<String, Object> data = new HashMap<>();
    // Only the group uuid and the nickname go into the body.
    data.put( "groupUuid", groupBean.uuid );
    data.put( "nickname", name );
    String json = new Gson().toJson( data );
    RequestBody requestBody = RequestBody.create( MediaType.parse( Api.MEDIA_TYPE_JSON ), json );
    ApiManager.getInstence().getDailyService().post( Api.getLoginRearHead(), "im/group/userSetGroup", requestBody )
            .enqueue( new Callback<ResponseBody>() {
              @Override
              public void onResponse( Call<ResponseBody> call, Response<ResponseBody> response ) {
                dismissLoading();
                if (response.body() == null)
                {
                  try
                  {
                    ErrorUtils.getInstence().getErrorMsg( response );
                  }
                  catch (IOException e)
                  {
                    e.printStackTrace();
                  }
                  return;
                }
                try
                {
                  CodeBean codeBean = GsonUtil.GsonToBean( new String( response.body().bytes() ), CodeBean.class );
                  if (codeBean.getCode() == 0)
                  {
                    ToastUtils.showLocCenter( R.string.tip_31 );
                    // Posts no EventBus events, unlike the other two saves; the caller learns of
                    // the change only through result code 1000.
                    setResult( 1000 );
                    finish();
                    return;
                  }
                  ToastUtils.showLocCenter( codeBean.getMsg() );
                }
                catch (IOException e)
                {
                  e.printStackTrace();
                }
              }

              @Override
              public void onFailure( Call<ResponseBody> call, Throwable t ) {
                dismissLoading();
              }
            } );
  }
}
