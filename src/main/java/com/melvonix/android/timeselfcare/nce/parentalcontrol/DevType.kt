/*
 * Maps device-type strings to drawable icons. getType compares the uppercased input with each
 * constant's name and returns OTHER when none matches.
 */
package com.melvonix.android.timeselfcare.nce.parentalcontrol

import com.melvonix.android.timeselfcare.R

enum class DevType(val res: Int) {
    PC(R.drawable.ic_nce_dev_pc),
    SMARTPHONE(R.drawable.ic_nce_dev_smartphone),
    PAD(R.drawable.ic_nce_dev_pad),
    STB(R.drawable.ic_nce_dev_stb),
    /**
     * This constant shows the mesh icon, not a TV-box icon.
     */
    OTTTVBOX(R.drawable.ic_nce_dev_mesh),
    SMARTTV(R.drawable.ic_nce_dev_smarttv),
    ROUTER(R.drawable.ic_nce_dev_router),
    SMARTDEVICE(R.drawable.ic_nce_dev_smartdevice),
    SMARTSPEAKER(R.drawable.ic_nce_dev_smartspeaker),
    CAMERA(R.drawable.ic_nce_dev_camera),
    WATCH(R.drawable.ic_nce_dev_watch),
    GAMES(R.drawable.ic_nce_dev_game),
    OTHER(R.drawable.ic_nce_dev_other);

    companion object {
        fun getType(devtype: String): DevType {
            values().forEach {
                // Matching ignores case but not spelling: "SmartTV" gives SMARTTV, while "smart
                // tv" gives OTHER because of the space.
                if (it.name == devtype.uppercase()) {
                    return it
                }
            }
            return OTHER
        }
    }

}
