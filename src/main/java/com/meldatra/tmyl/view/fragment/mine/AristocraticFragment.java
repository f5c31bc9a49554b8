/*
 * Shows the noble-tier page: a three-column grid of privileges, a list of products, the tier's
 * icon and title, and an open-or-renew button. The host hands in data through setData before the
 * fragment lazily builds its views in lazyInit, and can later push new products and open state
 * through refreshData. Tapping a privilege opens a detail dialog, and the button opens a pay
 * dialog over the current product list. The view fields are filled and cleared by the matching
 * binding class.
 */
package com.meldatra.tmyl.view.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.NobleTypeEnum;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.response.PrivilegeVo;
import com.meldatra.tmyl.bean.vo.ProductVO;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.view.adapter.AristocraticFragmentAdapter;
import com.meldatra.tmyl.view.adapter.ProductRecyclerAdapter;
import com.meldatra.tmyl.view.widget.BTextView;

import java.util.List;

public class AristocraticFragment extends BaseFragment implements com.chad.library.adapter.base.listener.OnItemClickListener {

    @BindView(R.id.gradRecycler)
    RecyclerView gradRecycler;
    @BindView(R.id.productRecycler)
    RecyclerView productRecycler;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title)
    BTextView title;
    @BindView(R.id.temporarily_inactive)
    TextView temporarilyInactive;
    @BindView(R.id.continue_to_ive)
    TextView continueToIve;
    /**
     * Data handed in by setData or refreshData; lazyInit and the click handlers read these fields
     * rather than their own copies.
     */
    List<ProductVO> productList;
    List<PrivilegeVo> privilegeList;
    AristocraticFragmentAdapter privilegeAdapter;
    ProductRecyclerAdapter productAdapter;
    NobleTypeEnum type;
    String icon;
    boolean openState;
    String time;

    /**
     * Only stores the values and touches no views, so it must run before lazyInit, which reads
     * every one of them to fill the page.
     */
    public void setData(List<PrivilegeVo> privilegeList, List<ProductVO> productList,NobleTypeEnum type,String icon,boolean openState,String time){
        this.productList = productList;
        this.privilegeList = privilegeList;
        this.type = type;
        this.icon = icon;
        this.openState = openState;
        this.time = time;
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        privilegeAdapter = new AristocraticFragmentAdapter(R.layout.item_aristocraticfragment);
        // The grid has three columns, so nine privileges lay out as three rows.
        gradRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The fragment is its own item listener, so taps reach onItemClick with the tapped
        // position.
        privilegeAdapter.setOnItemClickListener(this);
        gradRecycler.setAdapter(privilegeAdapter);
        privilegeAdapter.replaceData(privilegeList);

        productRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        productAdapter = new ProductRecyclerAdapter(R.layout.item_productrecycler);
        productRecycler.setAdapter(productAdapter);
        productAdapter.replaceData(productList);

        ImageLoader.loadImage(icon,img);
        title.setText(type.getDesc());
        // An open tier shows its expiry date, formatted from time, and offers renewal; a closed
        // one shows the inactive text and offers opening.
        if (openState){
            temporarilyInactive.setText(getString(R.string.expiration_date,time));
            continueToIve.setText(getString(R.string.immediately_renewal));
        } else {
            continueToIve.setText(getString(R.string.immediately_opened));
            temporarilyInactive.setText(getString(R.string.temporarily_inactive));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_aristocratic;
    }

    /**
     * Before lazyInit has run, productAdapter is still null, so only the fields change and
     * lazyInit later shows the new values.
     */
    public void refreshData(List<ProductVO> productList, boolean openState, String time){
        this.openState = openState;
        this.productList = productList;
        this.time = time;
        if (productAdapter != null){
            productAdapter.replaceData(productList);

            if (openState){
                // The adapter outlives the binding, so each view is checked because unbind may
                // already have set it to null.
                if ( temporarilyInactive != null)
                temporarilyInactive.setText(getString(R.string.expiration_date,time));
                if (continueToIve != null)
                continueToIve.setText(getString(R.string.immediately_renewal));
            }else {
                if (continueToIve != null)
                continueToIve.setText(getString(R.string.immediately_opened));
                if (temporarilyInactive != null)
                temporarilyInactive.setText(getString(R.string.temporarily_inactive));
            }
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the privilege at the tapped position from the adapter's own list and passes its
        // type, name and description to the dialog.
        UiHelper.getInstance().showPrivilegeDialog(getFragmentManager(), privilegeAdapter.getData().get(position).getType(), privilegeAdapter.getData().get(position).getName(),privilegeAdapter.getData().get(position).getDesc());
    }

    @OnClick(R.id.continue_to_ive)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.continue_to_ive) {
            // Passes productList as it stands now, so products from the latest refreshData reach
            // the pay dialog.
            UiHelper.getInstance().showPayDialog(getFragmentManager(), PayEntry.NOBLE_LIST, productList);
        }
    }
}
