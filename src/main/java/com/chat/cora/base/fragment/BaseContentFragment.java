package com.chat.cora.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's content fragments. It adds nothing to Fragment: subclasses keep their own
 * lifecycle work, and those that need EventBus register themselves.
 */
public class BaseContentFragment extends Fragment {
}
