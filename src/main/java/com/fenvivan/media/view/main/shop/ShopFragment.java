/*
 * Runs the shop tab: a list of items that can be exchanged, plus the logged-in user's name, level,
 * balance and avatar, and an exchange flow built from dialogs. Every server call goes through mApi
 * with a numeric code, and each reply comes back to the one handler keyed by msg.what, which
 * parses it with Gson and updates views or opens the next dialog. The user counts as logged in
 * when the stored USER_ID string is not empty; logged-out users see the un-login panel and are
 * sent to LoginActivity when they try to exchange. An exchange reply with ret 50010 leads on to a
 * user-center fetch and an ExchangeRedDialog, whose actions call postDailySign, switch
 * MainActivity tabs or claim a red packet.
 */
package com.fenvivan.media.view.main.shop;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.fenvivan.media.R;
import com.fenvivan.media.adapter.ShopAdapter;
import com.fenvivan.media.base.BaseFragment;
import com.fenvivan.media.dto.BaseResultDTO;
import com.fenvivan.media.dto.RedExchangeDTO;
import com.fenvivan.media.dto.RedPacketDataDTO;
import com.fenvivan.media.dto.ShopListDTO;
import com.fenvivan.media.dto.UserCenterDTO;
import com.fenvivan.media.dto.UserInfoDTO;
import com.fenvivan.media.net.Api;
import com.fenvivan.media.view.dialog.ExchangeDialog;
import com.fenvivan.media.view.dialog.ExchangeRedDialog;
import com.fenvivan.media.view.dialog.RedPacketDialog;
import com.fenvivan.media.view.main.LoginActivity;
import com.fenvivan.media.view.main.MainActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Handles clicks from its own adapter and the pull-to-refresh gesture itself.
 */
public class ShopFragment
    extends BaseFragment
    implements OnItemClickListener, OnRefreshListener, OnItemChildClickListener {

  @BindView(R.id.recycleView)
  RecyclerView mRecycleView;

  @BindView(R.id.iv_user_img)
  CircleImageView mIvUserImg;

  @BindView(R.id.tv_user_name)
  TextView mTvUserName;

  @BindView(R.id.tv_vip_name)
  TextView mTvVipName;

  @BindView(R.id.tv_money)
  TextView mTvMoney;

  @BindView(R.id.smartRefresh)
  SmartRefreshLayout mSmartRefresh;

  @BindView(R.id.ll_un_login)
  LinearLayout mLlUnLogin;

  @BindView(R.id.ll_login)
  LinearLayout mLlLogin;

  /**
   * Created with no data in initViews; each shop-list reply replaces its contents.
   */
  private ShopAdapter mAdapter;
  /**
   * Cast from getActivity() in initViews, so the cast throws if the fragment is hosted by any
   * other activity.
   */
  private MainActivity mMainActivity;
  /**
   * Saved from the code 19 reply because the later code 28 reply needs its data to build
   * ExchangeRedDialog.
   */
  private RedExchangeDTO mRedExchangeDTO;
  /**
   * The ExchangeRedDialog that is currently open, kept so the code 29 reply can dismiss it.
   */
  private ExchangeRedDialog dialog;

  @Override
  protected int getContentView() {
    return R.layout.fragment_shop;
  }

  @Override
  protected void initViews() {
    mMainActivity = (MainActivity) getActivity();
    mGson = new Gson();
    // Api gets this fragment's handler, so the replies to every request below arrive in
    // handleMessage.
    mApi = new Api(handler, getActivity());

    mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
    mAdapter = new ShopAdapter(null);
    mRecycleView.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(this);
    // Registers tv_exchange as a child click source; without this, onItemChildClick never fires
    // for the button.
    mAdapter.addChildClickViewIds(R.id.tv_exchange);
    mAdapter.setOnItemChildClickListener(this);

    mSmartRefresh.setOnRefreshListener(this);
    // Only pull-down refresh is used because the shop list comes back whole in one reply.
    mSmartRefresh.setEnableLoadMore(false);

    // The shop list loads even when logged out, while user info is requested only when onRefresh
    // finds a USER_ID.
    mApi.getShopList(7);
    onRefresh(mSmartRefresh);
  }

  /**
   * Clicks on a whole row do nothing; only the exchange button acts.
   */
  @Override
  public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // When logged out there is nothing to fetch, so the spinner stops now. Otherwise it stops at
    // the code 1 reply.
    if (StringUtils.isEmpty(SPUtils.getInstance().getString("USER_ID"))) {
      mSmartRefresh.finishRefresh();
    } else {
      mApi.getUserInfo(1);
    }
  }

  @Override
  public void onResume() {
    // The login state is read again on each resume, so coming back from LoginActivity switches to
    // the logged-in panel and reloads user info.
    super.onResume();
    Log.e("onResume", "ShopFragment");
    if (StringUtils.isEmpty(SPUtils.getInstance().getString("USER_ID"))) {
      mLlLogin.setVisibility(View.GONE);
      mLlUnLogin.setVisibility(View.VISIBLE);
    } else {
      mLlLogin.setVisibility(View.VISIBLE);
      mLlUnLogin.setVisibility(View.GONE);
      mApi.getUserInfo(1);
    }
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // The item is read before the id check; tv_exchange is the only registered child id, so the
    // check holds for every call.
    final ShopListDTO.DataBean.ListBean bean =
        (ShopListDTO.DataBean.ListBean) adapter.getData().get(position);
    if (view.getId() == R.id.tv_exchange) {
      // A logged-out user is sent to log in instead of seeing the exchange dialog.
      if (StringUtils.isEmpty(SPUtils.getInstance().getString("USER_ID"))) {
        startActivity(new Intent(getActivity(), LoginActivity.class));
        return;
      }
      ExchangeDialog dialog = new ExchangeDialog();
      dialog.setData(bean);
      dialog.setConfirmListener(
          new ExchangeDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
              // The exchange is posted only after the user confirms; its reply arrives as code 19.
              mApi.postRedExchange(19, bean.getId());
            }
          });
      // The child fragment manager ties the dialog to this fragment's lifecycle.
      dialog.show(getChildFragmentManager(), "");
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // setUserVisibleHint()有可能在fragment的生命周期外被调用
    if (!isCreated) {
      Log.e("setUserVisibleHint", "ShopFragment--un-create");
      return;
    }
    // On becoming visible with a user logged in, reloads both user info and the shop list;
    // logged-out users get no reload here.
    if (isVisibleToUser) {
      Log.e("setUserVisibleHint", "ShopFragment--true");
      if (!StringUtils.isEmpty(SPUtils.getInstance().getString("USER_ID"))) {
        mApi.getUserInfo(1);
        mApi.getShopList(7);
      }
    } else {
      Log.e("setUserVisibleHint", "ShopFragment--false");
    }
  }

  /**
   * Built with the no-argument constructor, so the handler runs on the looper of the thread that
   * creates the fragment.
   */
  private Handler handler =
      new Handler() {
        @Override
        public void handleMessage(Message msg) {
          super.handleMessage(msg);
          // Any user-info reply ends the refresh, a failed one too. mSmartRefresh is null once
          // the views have been unbound.
          if (msg.what == 1 && mSmartRefresh != null) {
            mSmartRefresh.finishRefresh();
          }
          // arg1 == -1 marks a failed request
          if (msg.arg1 == -1) {
            return;
          }
          // Each case parses msg.obj as JSON for the request that produced it; only ret 200
          // updates the screen, except for the 50010 branch of case 19.
          switch (msg.what) {
            case 7:
              ShopListDTO listDTO = mGson.fromJson(msg.obj.toString(), ShopListDTO.class);
              if (listDTO.getRet() == 200) {
                // setNewInstance(null) empties the adapter before addData, so the list is replaced
                // rather than extended; only the list of the first data entry is shown.
                mAdapter.setNewInstance(null);
                mAdapter.addData(listDTO.getData().get(0).getList());
              }
              break;
            case 1:
              UserInfoDTO infoDTO = mGson.fromJson(msg.obj.toString(), UserInfoDTO.class);
              if (infoDTO.getRet() == 200) {
                mTvUserName.setText(infoDTO.getData().getNick_name());
                mTvVipName.setText(infoDTO.getData().getLevel_name());
                // For example, a balance of 12.5 is shown as 12.5元.
                mTvMoney.setText(infoDTO.getData().getRedpacket_balance() + "元");
                // getActivity() is null once the fragment is detached, and the avatar load is
                // skipped then.
                if (getActivity() != null) {
                  Glide.with(getActivity()).load(infoDTO.getData().getHead_img()).into(mIvUserImg);
                }
              }
              break;
            case 19:
              mRedExchangeDTO = mGson.fromJson(msg.obj.toString(), RedExchangeDTO.class);
              if (mRedExchangeDTO.getRet() == 200) {
                ToastUtils.showShort(mRedExchangeDTO.getMsg());
                // Reloading user info refreshes the shown balance after a successful exchange.
                mApi.getUserInfo(1);
              } else if (mRedExchangeDTO.getRet() == 50010) {
                ToastUtils.showShort(mRedExchangeDTO.getMsg());
                // After showing the message, fetches user-center data as code 28 so
                // ExchangeRedDialog can be built from it.
                mApi.getUserCenter(28);
              } else {
                ToastUtils.showShort(mRedExchangeDTO.getMsg());
              }
              break;
            case 28:
              UserCenterDTO userCenterDTO = mGson.fromJson(msg.obj.toString(), UserCenterDTO.class);
              if (userCenterDTO.getRet() == 200) {
                // Combines the exchange data saved in the code 19 case with this reply's task
                // data.
                dialog = new ExchangeRedDialog(mRedExchangeDTO.getData(), userCenterDTO.getData().getTask());
                dialog.setConfirmListener(
                    new ExchangeRedDialog.OnConfirmListener() {
                      @Override
                      public void onSign() {
                        mApi.postDailySign(29);
                      }

                      @Override
                      public void onMoveToVideo() {
                        mMainActivity.moveToVideo();
                      }

                      @Override
                      public void onMoveToGround() {
                        mMainActivity.moveToGround();
                      }

                      @Override
                      public void onGetRed(int type) {
                        // type is passed through unchanged; the reply arrives as code 34.
                        mApi.postGetRedPacket(34, type);
                      }
                    });
                dialog.show(getChildFragmentManager(), "");
              }
              break;
            case 29:
              BaseResultDTO baseResultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
              if (baseResultDTO.getRet() == 200) {
                ToastUtils.showShort(baseResultDTO.getMsg());
                // postDailySign is called only from this dialog's onSign, so the code 28 case has
                // already set dialog when this reply arrives.
                dialog.dismiss();
              }
              break;
            case 34:
              RedPacketDataDTO redPacketDataDTO =
                  mGson.fromJson(msg.obj.toString(), RedPacketDataDTO.class);
              if (redPacketDataDTO.getRet() == 200) {
                // Reloads user info so the balance text is updated after the packet is claimed.
                mApi.getUserInfo(1);
                RedPacketDialog redPacketDialog = new RedPacketDialog();
                redPacketDialog.setTitle(redPacketDataDTO.getData().getTitle());
                redPacketDialog.setMoney(redPacketDataDTO.getData().getAmount());
                redPacketDialog.setConfirmListener(
                    new RedPacketDialog.OnConfirmListener() {
                      @Override
                      public void onConfirm() {
                        mMainActivity.moveToShop();
                      }
                    });
                redPacketDialog.show(getChildFragmentManager(), "");
              }

              break;
          }
        }
      };
}
