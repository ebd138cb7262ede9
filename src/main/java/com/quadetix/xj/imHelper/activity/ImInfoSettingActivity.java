/*
 * Shows per-friend chat settings for the private conversation whose target id arrives in the "id"
 * extra. onCreate wires the views, then starts three independent loads: the friend's details from
 * the server, the blacklist state from the server, and the pinned and do-not-disturb states from
 * the RongIM SDK. Each load fills its own field or switch when it returns. The loaded friendBean
 * gates the remark editor and the blacklist button, since both need its uuid and mark. The two
 * switches write their new state straight to the SDK and roll back on failure, while blocking or
 * unblocking goes through the server and then closes the screen after posting EventBus refresh
 * events.
 */
package com.quadetix.xj.imHelper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadetix.xj.R;
import com.quadetix.xj.bean.CodeBean;
import com.quadetix.xj.databinding.ImActivityInfoSettingBinding;
import com.quadetix.xj.imHelper.BaseImActivity;
import com.quadetix.xj.imHelper.bean.ImUserInfoBean;
import com.quadetix.xj.imHelper.bean.WrapperBean;
import com.quadetix.xj.imHelper.custom.ImHelper;
import com.quadetix.xj.imHelper.event.ImRefreshFriend;
import com.quadetix.xj.imHelper.event.ImUpdateFriendEvent;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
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

public class ImInfoSettingActivity extends BaseImActivity {
  private ImActivityInfoSettingBinding binding;
  /**
   * Target id of the private conversation, also placed into the request paths; read once from the
   * intent in onCreate.
   */
  private String id;
  /**
   * True while no remark edit is waiting; a llMark tap sets it false so that the next
   * friend-detail response opens the editor.
   */
  private boolean getUserInfo = true;
  /**
   * Null until friendInfo succeeds with a code other than 1; the remark editor and the blacklist
   * button both depend on it.
   */
  ImUserInfoBean friendBean;
  /**
   * Blacklist state as reported by checkStateBlock; it stays false until that call succeeds, so a
   * tap made earlier sends a block request.
   */
  private boolean isBlack = false;

  @Override
  protected void onCreate( Bundle savedInstanceState ) {
    super.onCreate( savedInstanceState );
    binding = ImActivityInfoSettingBinding.inflate( getLayoutInflater() );
    setContentView( binding.getRoot() );

    binding.layoutTitle.tvTitle.setText( R.string.im_t_5 );
    binding.layoutTitle.ivBack.setOnClickListener( v -> finish() );
    // Must be a decimal number string, because the user-info click parses it with Long.valueOf.
    id = getIntent().getStringExtra( "id" );

    // Listeners are attached before the switch states are loaded, so the later setChecked calls
    // from the SDK callbacks also reach these listeners.
    initListener();
    friendInfo();
    checkStateBlock();
  }

  private void initListener() {
    binding.llUserInfo.setOnClickListener( v -> {
      startActivity( new Intent( ImInfoSettingActivity.this, ImFriendInfoActivity.class )
              .putExtra( ImFriendInfoActivity.UUID, Long.valueOf( id ) )
              .putExtra( ImFriendInfoActivity.SOURCE_TYPE, ImFriendInfoActivity.INFO_FRIEND ) );

    } );
    binding.llMark.setOnClickListener( v -> {
      getUserInfo = false;
      // With no details yet, a fresh load is started instead, and its response opens the editor
      // because getUserInfo is now false.
      if (friendBean == null)
      {
        friendInfo();
      }
      else
      {
        // No MODIFY_TYPE extra is set, so the editor falls back to its default of MODIFY_USER_NAME
        // (0); request code 1000 matches the result code the editor sets on success.
        startActivityForResult( new Intent( this, ImModifyNameActivity.class ).putExtra( "userInfo", friendBean ), 1000 );
      }
    } );

    binding.tvBlack.setOnClickListener( v -> {
      // Taps before the details load are ignored, because lahei reads uuid and mark from
      // friendBean. The request asks for the opposite of the current state, e.g. isBlack false
      // sends block 1.
      if (friendBean != null)
      {
        lahei( !isBlack );
      }
    } );

    binding.scNot.setVisibility(  View.VISIBLE );
    binding.scNot.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged( CompoundButton compoundButton, boolean b ) {
        // Checked means DO_NOT_DISTURB and unchecked means NOTIFY. A failed write puts the switch
        // back to its previous value.
        final CompoundButton.OnCheckedChangeListener self = this;
        RongIM.getInstance().setConversationNotificationStatus( Conversation.ConversationType.PRIVATE,
                id,
                b ?
                        Conversation.ConversationNotificationStatus.DO_NOT_DISTURB :
                        Conversation.ConversationNotificationStatus.NOTIFY,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                  @Override
                  public void onSuccess( Conversation.ConversationNotificationStatus conversationNotificationStatus ) {

                  }

                  @Override
                  public void onError( RongIMClient.ErrorCode errorCode ) {
                    // The listener is detached so the rollback setChecked does not fire
                    // onCheckedChanged and send the reverted value back to the SDK.
                    compoundButton.setOnCheckedChangeListener( null );
                    compoundButton.setChecked( !b );
                    compoundButton.setOnCheckedChangeListener( self );
                  }
                } );

      }
    } );


    binding.scTop.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged( CompoundButton compoundButton, boolean b ) {
            final CompoundButton.OnCheckedChangeListener self = this;
            // Pins or unpins the conversation to match the switch, with the same rollback as the
            // notification switch.
            RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE,
                    id,
                    b,
                    false,
                    new RongIMClient.ResultCallback<Boolean>() {
                  @Override
                  public void onSuccess(Boolean aBoolean ) {
                    // A false or null result counts as failure and reuses the rollback in onError,
                    // which ignores its argument.
                    if (!Boolean.TRUE.equals( aBoolean ))
                    {
                      onError( null );
                    }
                  }

                  @Override
                  public void onError( RongIMClient.ErrorCode errorCode ) {
                    compoundButton.setOnCheckedChangeListener( null );
                    compoundButton.setChecked( !b );
                    compoundButton.setOnCheckedChangeListener( self );
                  }
                } );
        }
    } );
    RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, id, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation != null) {
                    // When the stored value differs from the switch, this fires the scTop
                    // listener, which writes the same pin state back; a null conversation leaves
                    // the switch as it is.
                    binding.scTop.setChecked(conversation.isTop() );
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
            });

    RongIM.getInstance().getConversationNotificationStatus( Conversation.ConversationType.PRIVATE,
            id,
            new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
              @Override
              public void onSuccess( Conversation.ConversationNotificationStatus conversationNotificationStatus ) {

                // Any status other than DO_NOT_DISTURB shows as unchecked; as with scTop, a change
                // here fires the listener, which writes the status back.
                binding.scNot.setChecked(conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);

              }

              @Override
              public void onError( RongIMClient.ErrorCode errorCode ) {

              }
            } );
  }

  //获取好友信息
  private void friendInfo() {
    // The loading indicator is dismissed on every response and on failure.
    showLoading( true );
    ApiManager.getInstence().getDailyService().get( Api.getLoginRearHead(), "im/userFriend/friendDetail/" + id )
            .enqueue( new Callback<ResponseBody>() {
              @Override
              public void onResponse( Call<ResponseBody> call, Response<ResponseBody> response ) {
                dismissLoading();
                // A missing body, for example on a non-2xx response, is handed to ErrorUtils and
                // no state changes, so friendBean stays null and a later llMark tap retries the
                // load.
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
                  String json = new String( response.body().bytes() );
                  WrapperBean<ImUserInfoBean> wrapperBean = new Gson().fromJson( json, new TypeToken<WrapperBean<ImUserInfoBean>>() {}.getType() );
                  // Code 1 marks a server-side error whose msg is shown; friendBean keeps its old
                  // value and a pending editor request stays pending.
                  if (wrapperBean.code == 1)
                  {
                    ToastUtils.show( wrapperBean.msg );
                    return;
                  }
                  friendBean = wrapperBean.data;
                  // Set by a llMark tap made before the first load finished. The flag is reset
                  // here, so only one response opens the editor.
                  if (!getUserInfo)
                  {
                    getUserInfo = true;
                    // Unlike the direct tap path, this one sets MODIFY_TYPE explicitly; both paths
                    // end in the user-remark mode.
                    startActivityForResult( new Intent( ImInfoSettingActivity.this, ImModifyNameActivity.class )
                                    .putExtra( ImModifyNameActivity.MODIFY_TYPE, ImModifyNameActivity.MODIFY_USER_NAME )
                                    .putExtra( "userInfo", friendBean ),
                            1000 );
                  }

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

  //检查拉黑状态
  private void checkStateBlock() {
    // Runs without a loading indicator; failures leave the button label and isBlack unchanged.
    ApiManager.getInstence().getDailyService().get( Api.getLoginRearHead(), "im/user/block/" + id )
            .enqueue( new Callback<ResponseBody>() {
              @Override
              public void onResponse( Call<ResponseBody> call, Response<ResponseBody> response ) {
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
                  String json = new String( response.body().bytes() );
                  WrapperBean<Boolean> wrapperBean = new Gson().fromJson( json, new TypeToken<WrapperBean<Boolean>>() {}.getType() );
                  if (wrapperBean.code == 1)
                  {
                    ToastUtils.show( wrapperBean.msg );
                    return;
                  }
                  // True means the friend is already blacklisted, so the button offers removal;
                  // false offers adding.
                  if (wrapperBean.data)
                  {
                    binding.tvBlack.setText( R.string.im_rm_hmd );
                  }
                  else
                  {
                    binding.tvBlack.setText( R.string.im_add_hmd );
                  }
                  isBlack = wrapperBean.data;
                }
                catch (IOException e)
                {
                  e.printStackTrace();
                }
              }

              @Override
              public void onFailure( Call<ResponseBody> call, Throwable t ) {

              }
            } );
  }

  //拉黑
  private void lahei( boolean black ) {
    showLoading( true );
    Map<String, Object> data = new HashMap<>();
    // The server takes the flag as 1 or 0; friendUuid and the existing mark are sent with it.
    data.put( "block", black ? 1 : 0 );
    data.put( "friendUuid", friendBean.uuid );
    data.put( "mark", friendBean.mark );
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
                  // Code 0 is success; any other code shows the server message and leaves the
                  // screen open.
                  if (codeBean.getCode() == 0)
                  {
                    if (black)
                    {
                      //删除会话
                      Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                      // Removes the conversation through the SDK asynchronously; the toast, events
                      // and finish below do not wait for it.
                      RongIMClient.getInstance().removeConversation( conversationType, id, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess( Boolean bool ) {
                          System.out.println( "im.tag  onSuccess" );
                          EventBus.getDefault().post( new ImUpdateFriendEvent( 1 ) );
                        }

                        @Override
                        public void onError( RongIMClient.ErrorCode errorCode ) {
                          System.out.println( "im.tag  " + errorCode.getMessage() );
                        }
                      } );
                      ImHelper.removeConversationList( Conversation.ConversationType.PRIVATE, friendBean.uuid + "" );
                      ToastUtils.showLocCenter( getString( R.string.im_lh_cg ) );
                      // Posted right away, and again from onSuccess above once the SDK confirms
                      // the removal, so subscribers can receive ImUpdateFriendEvent(1) twice.
                      EventBus.getDefault().post( new ImUpdateFriendEvent( 1 ) );
                    }
                    else
                    {
                      ToastUtils.showLocCenter( getString( R.string.im_rm_hmd_cg ) );
                      // Unblocking posts 2 where blocking posts 1.
                      EventBus.getDefault().post( new ImUpdateFriendEvent( 2 ) );
                    }
                    EventBus.getDefault().post( new ImRefreshFriend() );
                    // The screen closes after either change, so isBlack and the button label are
                    // not updated here.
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
                // A network failure shows the throwable's message.
                ToastUtils.showLocCenter( t.getMessage() );
              }
            } );
  }
}
