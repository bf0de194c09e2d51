/*
 * Exposes the water-fall test screen's three input fields, its add and commit buttons and its five
 * run controls as Activity extension properties, each resolved by resource id. No view is cached,
 * so a read after the content view changes reflects the new layout, and the receiver is any
 * Activity, not one screen class.
 */
package kotlinx.android.synthetic.main.activity_test_water_fall

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.jalnoren.plugin.admanager.R

/**
 * Views of layout/activity_test_water_fall read by its screen (what the old Kotlin Android
 * Extensions plugin generated), looked up on each access.
 */
val Activity.hierarchyNumberEt: EditText get() = findViewById(R.id.hierarchyNumberEt)
val Activity.hierarchyLoadTimeEt: EditText get() = findViewById(R.id.hierarchyLoadTimeEt)
val Activity.totalWaitTimeEt: EditText get() = findViewById(R.id.totalWaitTimeEt)
val Activity.addBtn: Button get() = findViewById(R.id.addBtn)
val Activity.commitBtn: Button get() = findViewById(R.id.commitBtn)
/**
 * The fast pair starts and stops a fastest-result run; the priority trio also asks for the result
 * so far in the middle of a run.
 */
val Activity.fastTestStartTv: TextView get() = findViewById(R.id.fastTestStartTv)
val Activity.fastTestFinishTv: TextView get() = findViewById(R.id.fastTestFinishTv)
val Activity.priorityTestStartTv: TextView get() = findViewById(R.id.priorityTestStartTv)
val Activity.priorityTestGetResultTv: TextView get() = findViewById(R.id.priorityTestGetResultTv)
val Activity.priorityTestFinishTv: TextView get() = findViewById(R.id.priorityTestFinishTv)
