/*
 * Events a socket client reports to its owner: open, disconnection and login.
 */
package com.welvivia.tech.TypexIm.socket;

import com.welvivia.tech.TypexIm.models.UserLoginModel;

public interface BsWebSocketClientListener {
    void onOpen(String statusMessage);

    void socketDisconnected();

    void onLogin(UserLoginModel currentUser);
}
