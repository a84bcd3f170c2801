/*
 * Callable that fills its HomeActivity's categories list via loadCategoryItems; loadRepository
 * hands it to runTransactionLogged.
 */
package com.pelnerex.sharing;

import java.util.concurrent.Callable;

class HomeLoader implements Callable {
    final HomeActivity owner;

    HomeLoader(HomeActivity owner) {
        this.owner = owner;
    }

    @Override
    public Object call() throws Exception {
        owner.repository.loadCategoryItems(true, false, owner.categories, 0);
        return null;
    }
}
