/*
 * Combines fetching and observing for the Purchase model type into one repository contract.
 */
package com.evtetec.purchase

import com.evtetec.purchase.model.Purchase

interface PurchaseRepository : PurchaseFetcher<Purchase>,
                               PurchaseObserver<Purchase>
