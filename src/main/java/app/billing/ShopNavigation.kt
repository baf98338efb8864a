package app.billing

import android.app.Activity
import android.content.Intent
import com.belriria.student.feature.billing.parent.ShopActivity
import com.belriria.student.feature.billing.parent.ShopActivityMode
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import t7.ShopActivityArgs

/** Opens the shop on [destination]; [mode] tells the shop where it was opened from. */
fun Activity.startShopActivity(
    destination: ShopActivityStartDestination = ShopActivityStartDestination.Shop,
    mode: ShopActivityMode = ShopActivityMode.DASHBOARD,
) {
    startActivity(Intent(this, ShopActivity::class.java).putExtras(ShopActivityArgs(destination, mode).toBundle()))
}
