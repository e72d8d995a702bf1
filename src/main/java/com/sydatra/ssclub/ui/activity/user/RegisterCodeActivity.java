package com.sydatra.ssclub.ui.activity.user;

/** The login screen under the name the first registration flow closes it by. */
public class RegisterCodeActivity extends LoginselectActivity {
}
