/* Stand-in for the maker's tools library (com.cssq.tools): its tool screens. The library can't be had,
 * so every tool opens a plain screen titled with its tool, in the app-supplied layout (whose tv_title
 * shows the title) when the caller passes one. */
package com.cssq.tools.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cssq.tools.R
import com.cssq.tools.model.CheckEnum

abstract class ToolActivity(private val toolTitle: String) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title") ?: toolTitle
        val layoutId = intent.getIntExtra("layoutId", 0)
        if (layoutId == 0) setContentView(TextView(this).apply { id = R.id.tv_title }) else setContentView(layoutId)
        findViewById<TextView>(R.id.tv_title).text = title
    }
}

/** Opens tool T; isBack (the library's back arrow) and the style numbers don't change a plain screen. */
internal inline fun <reified T : ToolActivity> Context.openTool(layoutId: Int? = null, title: String? = null) =
    startActivity(Intent(this, T::class.java).putExtra("layoutId", layoutId ?: 0).putExtra("title", title))

class TranslateLibActivity : ToolActivity("翻译") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?, style: Int, isBack: Boolean) = context.openTool<TranslateLibActivity>(layoutId)
    }
}

class UnitConvertActivity : ToolActivity("单位换算") {
    companion object {
        fun startTemperature(context: Context, layoutId: Int?, style: Int, isBack: Boolean) =
            context.openTool<UnitConvertActivity>(layoutId, "温度换算")

        fun startLength(context: Context, layoutId: Int?, style: Int, isBack: Boolean) =
            context.openTool<UnitConvertActivity>(layoutId, "长度换算")
    }
}

class CurrencyLibActivity : ToolActivity("汇率换算") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?) = context.openTool<CurrencyLibActivity>(layoutId)
    }
}

class TodayGasPriceLibActivity : ToolActivity("今日油价") {
    companion object {
        fun startActivity(context: Context, layoutId: Int? = null, style: Int = 0, color: Int = 0, isBack: Boolean = false) =
            context.openTool<TodayGasPriceLibActivity>(layoutId)
    }
}

class AreaConversionActivity : ToolActivity("面积换算") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?, style: Int) = context.openTool<AreaConversionActivity>(layoutId)
    }
}

class VolumeConversionActivity : ToolActivity("体积换算") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?, style: Int) = context.openTool<VolumeConversionActivity>(layoutId)
    }
}

class WorldTimeActivity : ToolActivity("世界时间") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?) = context.openTool<WorldTimeActivity>(layoutId)
    }
}

class ChemistryFormulaQueryActivity : ToolActivity("化学公式") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?, style: Int, isBack: Boolean) =
            context.openTool<ChemistryFormulaQueryActivity>(layoutId)
    }
}

class MathsFormulaQueryActivity : ToolActivity("数学公式") {
    companion object {
        fun startActivity(context: Context, layoutId: Int? = null, isBack: Boolean = false) =
            context.openTool<MathsFormulaQueryActivity>(layoutId)
    }
}

/** The library's web tool pages, by number. */
class WebUtilLibActivity : ToolActivity("实用工具") {
    companion object {
        fun startActivity(context: Context, type: Int, isBack: Boolean = false) =
            context.openTool<WebUtilLibActivity>(title = "实用工具$type")
    }
}

class RandomNumberActivity : ToolActivity("随机数") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?) = context.openTool<RandomNumberActivity>(layoutId)
    }
}

class GregorianToDataActivity : ToolActivity("公历农历转换") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?, isBack: Boolean) = context.openTool<GregorianToDataActivity>(layoutId)
    }
}

class JokeActivity : ToolActivity("笑话") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?, style: Int, isBack: Boolean) = context.openTool<JokeActivity>(layoutId)
    }
}

class MonetaryUnitActivity : ToolActivity("金额大写") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?, style: Int, isBack: Boolean = false) =
            context.openTool<MonetaryUnitActivity>(layoutId)
    }
}

class DeviceDetailsActivity : ToolActivity("设备信息") {
    companion object {
        fun startActivity(context: Context, title: String?, style: Int) = context.openTool<DeviceDetailsActivity>(title = title)
    }
}

class PasswordGenerationActivity : ToolActivity("密码生成") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?) = context.openTool<PasswordGenerationActivity>(layoutId)
    }
}

class ChineseTraditionColorActivity : ToolActivity("中国传统色") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?) = context.openTool<ChineseTraditionColorActivity>(layoutId)
    }
}

class BMILibActivity : ToolActivity("BMI计算") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?, isBack: Boolean = false) = context.openTool<BMILibActivity>(layoutId)
    }
}

class IpActivity : ToolActivity("IP查询") {
    companion object {
        fun startActivity(context: Context, type: CheckEnum, isBack: Boolean = false) = context.openTool<IpActivity>()
    }
}

class FraudGuideActivity : ToolActivity("防诈骗指南") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?, isBack: Boolean) = context.openTool<FraudGuideActivity>(layoutId)
    }
}

class PhysicsFormulaQueryActivity : ToolActivity("物理公式") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?, style: Int, isBack: Boolean) =
            context.openTool<PhysicsFormulaQueryActivity>(layoutId)
    }
}

class DurationCalculationActivity : ToolActivity("时长计算") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?) = context.openTool<DurationCalculationActivity>(layoutId)
    }
}
