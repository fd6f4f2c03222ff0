/*
 * Abstract base that joins the bag view model with the success, failure, insert, update and delete
 * listener interfaces, and adds no members.
 */
package database;

import app.analytics4.DeleteListener;
import app.analytics4.FailureListener;
import app.analytics4.InsertListener;
import app.analytics4.SuccessListener;
import app.analytics4.UpdateListener;

public abstract class BaseEntity implements BagViewModel, SuccessListener, InsertListener, FailureListener, UpdateListener, DeleteListener {
}
