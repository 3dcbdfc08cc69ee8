package modules.ringtone.app.entity

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * One tab of the main tab bar: its title and its two icons.
 */
class TabEntity(private val title: String,
                private val selectedIcon: Int,
                private val unSelectedIcon: Int) : CustomTabEntity {

    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabUnselectedIcon(): Int {
        return unSelectedIcon
    }
}
