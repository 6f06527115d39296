/*
 * Checks the model's rules by calling step, getA and update directly, without clicking anything.
 * It covers the differential-equation page, the friction coupling and the constraints on the upper
 * block at the floor, between blocks and at the walls. All tests share one model, so each one
 * starts from _reset on the Swing event thread, and the frame is disposed once at the end.
 */
package users.ntnu.fkh.blockupdown_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The rules of the model: the ODE page, the friction, and the constraints page.
 */
class blockupdownModelTest {
  private static blockupdown model;

  @BeforeAll
  static void start() { model = new blockupdown(new String[0]); }

  @AfterAll
  static void close() throws Exception {
    blockupdownViewTest.onEdt(() -> ((Window) model._view.Frame).dispose());
  }

  /**
   * Tests write model fields directly, so every variable goes back to its start value before each
   * test.
   */
  @BeforeEach
  void initialize() throws Exception { blockupdownViewTest.onEdt(model::_reset); }

  @Test
  void withoutFrictionTheLowerBlockOscillatesOnTheSpring() {
    model.mu = 0;
    // Twenty steps must reach t = 1.0, so dt is 0.05. With mu = 0 the lower block must follow x1 =
    // 50 cos t from x1 = 50 and vx1 = 0, which is unit angular frequency, while the upper block
    // stays at x2 = 50.
    for (int i = 0; i < 20; i++) model.step();
    assertEquals(1.0, model.t, 1e-9);
    assertEquals(50 * Math.cos(1.0), model.x1, 1e-5);
    assertEquals(-50 * Math.sin(1.0), model.vx1, 1e-5);
    assertEquals(50, model.x2);
  }

  @Test
  void frictionPullsTheUpperBlockTowardTheLowerBlocksVelocityWhileStacked() {
    // At the start mu of 0.8, the coupling is 9.8 times 0.8 with opposite signs for the two block
    // pairs, and there is no term of a block with itself.
    assertEquals(9.8 * 0.8, model.getA(2, 1), 1e-12);
    assertEquals(-9.8 * 0.8, model.getA(1, 2), 1e-12);
    assertEquals(0, model.getA(1, 1));
    // Once the upper block sits below its stacked height y20, the friction coupling must vanish.
    model.y2 = model.y20 - 1;
    assertEquals(0, model.getA(2, 1));
  }

  @Test
  void theFallenBlockStopsAtTheFloor() {
    // The block starts 3 below the floor height y21 and still moves down, so update has to clamp
    // both its position and its speed.
    model.y2 = model.y21 - 3;
    model.vy2 = -4;
    model.x2 = 200;
    model.update();
    assertEquals(model.y21, model.y2);
    assertEquals(0, model.vy2);
  }

  @Test
  void onTheFloorOverlappingBlocksCollideElastically() {
    model.y2 = model.y21;
    model.vx1 = 1;
    model.vx2 = 0;
    model.update();
    // The expected values are an elastic collision with m1 = 1 and m2 = 0.8: vx1 = (1 - 0.8)/1.8 =
    // 0.111 and vx2 = 2·1/1.8 = 1.111.
    assertEquals(0.2 / 1.8, model.vx1, 1e-12);
    assertEquals(2 / 1.8, model.vx2, 1e-12);
    // One unit past touching, the blocks no longer overlap and the velocities must not change.
    model.x2 = model.x1 + (model.w1 + model.w2) / 2 + 1;
    model.update();
    assertEquals(2 / 1.8, model.vx2, 1e-12);
    // Back at the stacked height, equal x positions must not count as a collision.
    model.y2 = model.y20;
    model.x2 = model.x1;
    model.update();
    assertEquals(2 / 1.8, model.vx2, 1e-12);
  }

  @Test
  void theUpperBlockBouncesOffAWallOnlyWhileMovingOutward() {
    model.x2 = model.xmin + model.w2 / 2 - 1;
    model.vx2 = -3;
    model.update();
    assertEquals(3, model.vx2);
    // The block is still outside but now moves inward, so a second update must leave vx2 alone
    // instead of flipping it back.
    model.update();
    assertEquals(3, model.vx2);
    model.x2 = model.xmax - model.w2 / 2 + 1;
    model.update();
    assertEquals(-3, model.vx2);
  }
}
