/* Stand-in for com.like.OnLikeListener of the LikeButton library (jd-alexander, not served): told when
 * the user likes or unlikes. */
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
