/*
 * Declares a final BaseModel subclass that adds no fields, constructors or methods.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;

public final class PlaceholderModel extends BaseModel {}
