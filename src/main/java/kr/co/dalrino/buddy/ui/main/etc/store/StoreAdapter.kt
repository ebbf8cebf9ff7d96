/*
 * Shows a store list in a RecyclerView, where each Product's storeListType picks a data-bound row
 * layout that is tied to the shared StoreViewModel. Credit rows whose event end time is still in
 * the future run a once-per-second countdown, and they show the bonus and time-sale views until
 * that time passes. Once billing product details are fetched, replaceAllPrice copies their
 * formatted prices into the products with the same productId and redraws the whole list. For that
 * reason it has to run after data has been filled.
 */
package kr.co.dalrino.buddy.ui.main.etc.store

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.orhanobut.logger.Logger
import java.util.concurrent.TimeUnit
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.databinding.ItemStoreBinding
import kr.co.dalrino.buddy.databinding.ItemStoreDescBinding
import kr.co.dalrino.buddy.databinding.ItemStoreHeaderBinding
import kr.co.dalrino.buddy.databinding.ItemStoreMystarBinding
import kr.co.dalrino.buddy.databinding.ItemStoreVipBinding
import kr.co.dalrino.buddy.extensions.gone
import kr.co.dalrino.buddy.extensions.show
import kr.co.dalrino.buddy.models.Product
import kr.co.dalrino.buddy.ui.base.BaseRecyclerViewAdapter
import androidx.recyclerview.widget.RecyclerView

class StoreAdapter(val viewModel: StoreViewModel): BaseRecyclerViewAdapter<Product>() {
    /**
     * Each countdown that a StarViewHolder starts is appended here in start order, and stopUpdates
     * cancels a timer by its index in this list.
     */
    val timers =  mutableListOf<CountDownTimer>()
    override fun getItemViewTypeImpl(position: Int): Int {
        // This int is the view type that onCreateViewHolderImpl turns back into a StoreListType to
        // choose a layout.
        return data[position].storeListType.type
    }

    override fun onCreateViewHolderImpl(
        parent: ViewGroup,
        adapter: BaseRecyclerViewAdapter<Product>,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any type other than MYSTAR, CREDIT or VIP falls through to the description row,
        // including a value that getEnumByTypeInt cannot match.
        return when(EnumApp.StoreListType.getEnumByTypeInt(viewType)){
            EnumApp.StoreListType.MYSTAR -> {
                val binding = ItemStoreMystarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.viewModel = this.viewModel
                MyStarViewHolder(binding)
            }
            EnumApp.StoreListType.CREDIT -> {
                val binding = ItemStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.viewModel = this.viewModel
                StarViewHolder(binding)
            }
            EnumApp.StoreListType.VIP -> {
                val binding = ItemStoreVipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.viewModel = this.viewModel
                VipViewHolder(binding)
            }
            else -> {
                val binding = ItemStoreDescBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.viewModel = this.viewModel
                DescViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolderImpl(
        viewHolder: RecyclerView.ViewHolder,
        adapter: BaseRecyclerViewAdapter<Product>,
        position: Int,
    )
    {
        val product = data[position]
        // Each holder has its own onbind signature, so binding is dispatched by runtime type.
        // Description and VIP rows get the whole list and look up their own item by
        // bindingAdapterPosition.
        if(viewHolder is MyStarViewHolder) viewHolder.onbind(product, position)
        else if(viewHolder is HeaderViewHolder) viewHolder.onbind(product, position)
        else if(viewHolder is StarViewHolder) viewHolder.onbind(product, position)
        else if(viewHolder is DescViewHolder) viewHolder.onbind(data)
        else if(viewHolder is VipViewHolder) viewHolder.onbind(data)
    }

    class MyStarViewHolder(val binding: ItemStoreMystarBinding) :  RecyclerView.ViewHolder(binding.root){
        fun onbind(item: Product, position: Int) {
            binding.item = item
            binding.pos = position
            // executePendingBindings applies the binding now rather than on the next frame, so the
            // row holds current data when it is measured.
            binding.executePendingBindings()
        }
    }

    class HeaderViewHolder(val binding: ItemStoreHeaderBinding):  RecyclerView.ViewHolder(binding.root){
        fun onbind(item: Product, position: Int) {
            binding.item = item
            binding.pos = position
            binding.executePendingBindings()
        }
    }
    /**
     * It is an inner class so the holder can add to the adapter's timers list.
     */
    inner class StarViewHolder(val binding: ItemStoreBinding):  RecyclerView.ViewHolder(binding.root){
        /**
         * This is the timer for the product currently bound to this holder, and rebinding a
         * recycled holder replaces it.
         */
        private var countDown: CountDownTimer? = null
        fun onbind(item: Product, position: Int) {
            binding.item = item
            binding.pos = position
            binding.executePendingBindings()
            Logger.d("devuser store position = ${position}")
            // The icon is picked locally by productId only when iconUrl is non-empty, and an
            // unlisted id gets the first star drawable.
            if(item.iconUrl?.isNotEmpty() == true){
                binding.ivIcon.setImageResource(when(item.productId){
                   "buddy.points.700" -> R.drawable.ot_ic_store_star_01
                    "buddy.points.2000" -> R.drawable.ot_ic_store_star_02
                    "buddy.points.5000" -> R.drawable.ot_ic_store_star_03
                    "buddy.points.12000" -> R.drawable.ot_ic_store_star_04
                    "buddy.points.25000" -> R.drawable.ot_ic_store_star_05
                    "buddy.points.65000" -> R.drawable.ot_ic_store_star_06
                    "buddy.points.140000" -> R.drawable.ot_ic_store_star_07
                    else -> R.drawable.ot_ic_store_star_01
                })
            }
            // Cancelling the old timer first stops a recycled row from being updated by the
            // countdown of the product it showed before.
            countDown?.cancel()
            countDown = null
            // For example, an end time of 10:00:00 with the clock at 9:58:30 gives remainder 90000
            // ms, so the timer runs for 90 seconds. An eventEndDate of 0, or one already past,
            // hides the bonus views.
            val remainder = item.eventEndDate - System.currentTimeMillis()
            if(item.eventEndDate > 0 && remainder > 0){
                binding.clBonus.show()
                binding.vTimeSale.show()

                // Counts down the remaining event time once per second
                val timer = object : CountDownTimer(remainder, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        if(millisUntilFinished > 0) {
                            // Hours do not wrap at 24, so 90000 ms prints 00:01:30 and 26 hours
                            // prints 26:00:00, and the remainder label string follows either way.
                            binding.tvEventEndTIme.text = String.format(
                                "%02d:%02d:%02d ",
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60) +
                                    binding.tvEventEndTIme.context.getString(R.string.store_event_end_remainder)
                        }else{
                            binding.clBonus.gone()
                            binding.vTimeSale.gone()
                        }
                    }

                    // When the timer expires, the bonus and time-sale views are hidden on
                    // whichever row this binding still belongs to.
                    override fun onFinish() {
                        binding.clBonus.gone()
                        binding.vTimeSale.gone()
                    }

                }.start()
                timers.add(timer)
                countDown = timer
            }else{
                binding.clBonus.gone()
                binding.vTimeSale.gone()
            }
        }

        /**
         * It cancels the timer at the given index in the shared timers list. An out-of-range index
         * throws, and the exception is only logged.
         */
        fun stopUpdates(position: Int) {
            try {
                timers[position].cancel()
            }catch (e: Exception){
                Logger.e("stopUpdates = $e")
            }
        }
    }
    class VipViewHolder(val binding: ItemStoreVipBinding):  RecyclerView.ViewHolder(binding.root){
        fun onbind(items: List<Product>) {
            // The holder reads its own adapter position instead of taking one as a parameter, so
            // that position must be valid at bind time.
            binding.item = items[bindingAdapterPosition]
            binding.pos = bindingAdapterPosition
            binding.executePendingBindings()
        }
    }
    class DescViewHolder(val binding: ItemStoreDescBinding):  RecyclerView.ViewHolder(binding.root){
        fun onbind(items: List<Product>) {
            binding.item = items[bindingAdapterPosition]
            binding.pos = bindingAdapterPosition
            binding.executePendingBindings()
        }
    }
    /**
     * Every billing detail is compared with every product by productId, which costs the detail
     * count times the list size. Products with no match keep their current price.
     */
    fun replaceAllPrice(skuDetails: ArrayList<ProductDetails>) {
        skuDetails.forEachIndexed { skuIdx, item ->
            data.forEachIndexed { idx, product ->
                if (product.productId == item.productId) {
                    Logger.d("skuIdx = $skuIdx item = $item")
                    when (item.productType) {
                        BillingClient.ProductType.INAPP -> {
                            // A one-time product gets the formatted one-time offer price, or null
                            // when the details carry no such offer.
                            data[idx].price =
                                item.oneTimePurchaseOfferDetails?.formattedPrice
                        }
                        BillingClient.ProductType.SUBS -> {
                            // A subscription uses only the first offer's first pricing phase, and
                            // a null offer or phase list gives a null price.
                            data[idx].price =
                                item.subscriptionOfferDetails?.get(0)
                                    ?.pricingPhases
                                    ?.pricingPhaseList
                                    ?.get(0)
                                    ?.formattedPrice
                        }
                    }
                }
            }
        }
        // Every row is redrawn because any number of prices may have changed.
        notifyDataSetChanged()
    }
}
