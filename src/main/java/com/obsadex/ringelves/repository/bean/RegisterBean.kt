package com.obsadex.ringelves.repository.bean

/** Whether a mobile number has an account (1) and a password (1). */
data class RegisterBean(val is_register: Int = 0, val has_password: Int = 0)
